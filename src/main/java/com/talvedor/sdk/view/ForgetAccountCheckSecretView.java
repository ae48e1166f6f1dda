/*
 * Callback pair for the bind-account check, with an untyped result.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;

public interface ForgetAccountCheckSecretView extends BaseView {
    void checkIsBindAccountSuccess(Object result);
    void checkIsBindAccountFail(String error);
}
