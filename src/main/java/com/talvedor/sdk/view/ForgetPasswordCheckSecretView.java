/*
 * Callback pair for the bind-secret check, with an untyped result.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;

public interface ForgetPasswordCheckSecretView extends BaseView {
    void checkIsBindSecretSuccess(Object result);
    void checkIsBindSecretFail(String error);
}
