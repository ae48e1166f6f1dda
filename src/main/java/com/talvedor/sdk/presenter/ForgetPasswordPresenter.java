/*
 * Passes eight values, in the order received, to the model's setPassword request and reports the
 * untyped result object or the error message to ForgetPasswordView.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.ForgetPasswordView;

import io.reactivex.functions.Consumer;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView, XXYSdkModel> {


    public void setPassword(String account, String password, int nori, String tel, String email, String tradeNo, String questionId, String answer) {
        // Argument order must match the model's setPassword signature exactly, since most
        // parameters are adjacent Strings and a swap would still compile.
        mRxManager.add(mModel.setPassword(account,password,nori,tel,email,tradeNo,questionId,answer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setPasswordSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.setPasswordFail(throwable.getMessage());
            }
        }));
    }
}
