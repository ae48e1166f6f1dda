/*
 * Subscribes to the model's bindSecretGuard and unBindSecretGuard requests, each with the same six
 * arguments: an int named nori followed by phone, email, code, questionId and answer. Each
 * subscription's Disposable is registered with mRxManager.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.GuardEmailView;

import io.reactivex.functions.Consumer;

public class GuardEmailPresenter extends BasePresenter<GuardEmailView, XXYSdkModel> {


    public void bindSecretGuard(int nori, String phone, String email, String code, String questionId, String answer) {
        // Because the error consumer is an RxServerError, a failed request is delivered to its
        // onError instead of being raised out of the stream by RxJava.
        mRxManager.add(mModel.bindSecretGuard(nori,phone,email,code,questionId,answer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    public void unBindSecretGuard(int nori, String phone, String email, String code, String questionId, String answer) {
        mRxManager.add(mModel.unBindSecretGuard(nori,phone,email,code,questionId,answer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }
}
