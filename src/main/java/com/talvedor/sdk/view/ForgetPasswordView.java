/*
 * Callback pair for setting a password, with an untyped result.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;

public interface ForgetPasswordView extends BaseView {
    void setPasswordSuccess(Object result);
    void setPasswordFail(String error);
}
