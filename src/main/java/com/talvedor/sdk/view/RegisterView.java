/*
 * Callback pair for registration, returning an XXYLoginBean or an error.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYLoginBean;

public interface RegisterView extends BaseView {
    void registerSuccess(XXYLoginBean result);
    void registerFail(String error);
}
