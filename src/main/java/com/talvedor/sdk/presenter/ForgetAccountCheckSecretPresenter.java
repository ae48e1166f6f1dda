/*
 * Sends a phone and an account type to the model's checkIsBindAccount request. It passes the
 * untyped result object unchanged to the view's success callback, or the throwable's message to
 * its failure callback, and hands the subscription's Disposable to mRxManager.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.ForgetAccountCheckSecretView;

import io.reactivex.functions.Consumer;

public class ForgetAccountCheckSecretPresenter extends BasePresenter<ForgetAccountCheckSecretView, XXYSdkModel> {
    public void checkIsBindAccount(String phone, int acoountType) {
        mRxManager.add(mModel.checkIsBindAccount(phone,acoountType).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.checkIsBindAccountSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.checkIsBindAccountFail(throwable.getMessage());
            }
        }));

    }
}
