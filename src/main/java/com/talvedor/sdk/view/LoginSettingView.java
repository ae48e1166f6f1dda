/*
 * Callback pair for code login; failure gives a numeric code and a message.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYLoginBean;

public interface LoginSettingView extends BaseView {
    void codeLoginSuccess(XXYLoginBean result);
    void codeLoginFail(int code,String error);
}
