/*
 * Asks XXYSdkModel to send a code to an account and reports to XXYCodeView through
 * sendCodeSuccess, or through sendCodeFail with the throwable's message.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.XXYCodeView;

import io.reactivex.functions.Consumer;

public class XXYCodePresenter extends BasePresenter<XXYCodeView,XXYSdkModel> {
    /**
     * accountType is forwarded as a raw int with no range check, and repeated calls each start a
     * new request because nothing here throttles them.
     */
    public void sendCode(String account,int accountType){
        mRxManager.add(mModel.
                sendCode(account, accountType).
                subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object response) throws Exception {
                        mView.sendCodeSuccess(response);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        mView.sendCodeFail(throwable.getMessage());
                    }
                }));
    }
}
