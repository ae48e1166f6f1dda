/*
 * Performs a code login for the login-setting screen and passes the resulting login bean, or a
 * failure code and message, to the view. The subscription is tracked by the inherited mRxManager,
 * and the logic matches codeLogin in LoginPresenter.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.rx.RxServerIOException;
import com.talvedor.sdk.view.LoginSettingView;

import io.reactivex.functions.Consumer;

public class LoginSettingPasswordPresenter extends BasePresenter<LoginSettingView, XXYSdkModel> {
    public void codeLogin(String account, String password, String code) {
        mRxManager.add(mModel.codeLogin(account,password,code).subscribe(new Consumer<XXYLoginBean>() {
            @Override
            public void accept(XXYLoginBean loginBean) throws Exception {
                mView.codeLoginSuccess(loginBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // A server code from RxServerIOException is forwarded as-is, and any other error
                // becomes -1. This lets the view tell a server rejection apart from other
                // failures.
                if(e instanceof RxServerIOException){
                    int code = ((RxServerIOException) e).getCode();
                    mView.codeLoginFail(code, e.getMessage());
                }else{
                    mView.codeLoginFail(-1, e.getMessage());
                }
            }
        }));

    }
}
