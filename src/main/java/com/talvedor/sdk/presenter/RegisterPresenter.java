/*
 * Registers an account through the model for the register screen. It passes the resulting login
 * bean or the error message to the view and tracks the subscription in mRxManager.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.view.RegisterView;

import io.reactivex.functions.Consumer;

public class RegisterPresenter extends BasePresenter<RegisterView, XXYSdkModel> {
    /**
     * Uses the same request and callbacks as LoginPresenter.register but is bound to RegisterView,
     * so a change to the model's register signature affects both.
     */
    public void register(String account, String password, String regType, String extra) {
        mRxManager.add(mModel.register(account, password, regType, extra)
                .subscribe(new Consumer<XXYLoginBean>() {
                    @Override
                    public void accept(XXYLoginBean loginBean) throws Exception {
                        mView.registerSuccess(loginBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.registerFail(e.getMessage());
                    }
                }));
    }
}
