/*
 * Callback pair for setting a pay password, with an untyped result.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;

public interface PayPasswordView extends BaseView {
    void setPayPasswordSuccess(Object result);
    void setPayPasswordFail(String error);
}
