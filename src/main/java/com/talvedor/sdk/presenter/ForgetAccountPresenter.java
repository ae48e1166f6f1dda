/*
 * Submits phone, email, code and account type to the model's findAccount request and hands the
 * returned account string to ForgetAccountView, or the error message on failure.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.ForgetAccountView;

import io.reactivex.functions.Consumer;

public class ForgetAccountPresenter extends BasePresenter<ForgetAccountView, XXYSdkModel> {


    public void findAccount(String phone, String email, String code, int acountType) {
        // No argument is validated here; empty or null values reach the model as given, and the
        // Disposable is kept by mRxManager.
        mRxManager.add(mModel.findAccount(phone,email,code,acountType).subscribe(new Consumer<String>() {
            @Override
            public void accept(String account) throws Exception {
                mView.findAccountSuccess(account);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable throwable) {
                mView.findAccountFail(throwable.getMessage());
            }
        }));

    }





}
