/*
 * Handles three model requests keyed by an int secretType. Bind and unbind each send phone, email,
 * code, questionId and answer along with secretType. checkAccountBindSecret sends an account
 * instead. Every call registers its Disposable with mRxManager and forwards the untyped result
 * object or the error message to its own pair of GuardPhoneView callbacks.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.GuardPhoneView;

import io.reactivex.functions.Consumer;

public class GuardPhonePresenter extends BasePresenter<GuardPhoneView, XXYSdkModel> {


    public void bindSecretGuard(int secretType, String phone, String email, String code, String questionId, String answer) {
        // The result object reaches the view untyped, so the view has to know what the model's
        // bindSecretGuard emits.
        mRxManager.add(mModel.bindSecretGuard(secretType,phone,email,code,questionId,answer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.bindSecretGuardSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.bindSecretGuardFail(throwable.getMessage());
            }
        }));
    }

    public void unBindSecretGuard(int secretType, String phone, String email, String code, String questionId, String answer) {
        mRxManager.add(mModel.unBindSecretGuard(secretType,phone,email,code,questionId,answer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.unBindSecretGuardSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.unBindSecretGuardFail(throwable.getMessage());
            }
        }));
    }

    public void checkAccountBindSecret(String account, int secretType) {
        // Unlike bind and unbind, this sends only the account and secretType to the model.
        mRxManager.add(mModel.checkAccountBindSecret(account,secretType).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.checkAccountBindSecretSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.checkAccountBindSecretFail(throwable.getMessage());
            }
        }));
    }
}
