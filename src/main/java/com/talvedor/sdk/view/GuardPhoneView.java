package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;

/**
 * Callbacks for binding, checking and unbinding a secret guard, with untyped results.
 */
public interface GuardPhoneView extends BaseView {
    void bindSecretGuardSuccess(Object result);
    void bindSecretGuardFail(String error);
    void checkAccountBindSecretSuccess(Object result);
    void checkAccountBindSecretFail(String error);
    void unBindSecretGuardSuccess(Object result);
    void unBindSecretGuardFail(String error);
}
