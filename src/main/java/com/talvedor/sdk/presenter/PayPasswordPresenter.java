/*
 * Submits a new pay password through the model and reports success, with the model's untyped
 * result, or failure, with the error's message, to the view.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.PayPasswordView;

import io.reactivex.functions.Consumer;

public class PayPasswordPresenter extends BasePresenter<PayPasswordView, XXYSdkModel> {
    /**
     * The password is passed on as given; no length or format check happens in this presenter.
     */
    public void setPayPassword(String payPassword){
        mRxManager.add(mModel.setPayPassword(payPassword).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                mView.setPayPasswordSuccess(object);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                mView.setPayPasswordFail(e.getMessage());
            }
        }));
    }
}
