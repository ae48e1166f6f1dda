/*
 * Forwards a tradeNo and an int type to the model's checkIsBindSecret request and reports the
 * untyped result object or the error message to ForgetPasswordCheckSecretView.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.ForgetPasswordCheckSecretView;

import io.reactivex.functions.Consumer;

public class ForgetPasswordCheckSecretPresenter extends BasePresenter<ForgetPasswordCheckSecretView, XXYSdkModel> {


    public void checkIsBindSecret(String tradeNo,int type) {

        // ForgetPasswordQuestionPresenter makes the same model call; here too the subscription's
        // Disposable is handed to mRxManager.
        mRxManager.add(mModel.checkIsBindSecret(tradeNo, type).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mView.checkIsBindSecretSuccess(o);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.checkIsBindSecretFail(throwable.getMessage());
            }
        }));
    }


}
