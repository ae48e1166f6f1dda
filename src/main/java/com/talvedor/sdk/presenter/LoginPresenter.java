/*
 * Drives the login screen's server calls, from fetching login options through logging in,
 * registering and switching to a game. Every method follows one pattern: call the model, add the
 * subscription's Disposable to mRxManager, then forward the emitted bean to a Success method or
 * the failure to a Fail method on the view. Only codeLogin and checkAccountIsRegister give the
 * view a numeric error code; the rest pass just the message.
 */
package com.talvedor.sdk.presenter;

import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.bean.XXYSmallToGameInfoBean;
import com.talvedor.sdk.bean.XXYThirdLoginConfigBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.rx.RxServerError;
import com.talvedor.sdk.rx.RxServerIOException;
import com.talvedor.sdk.view.LoginView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginView, XXYSdkModel> {

    public void getThirdLoginConfig() {
        mRxManager.add(mModel.getThirdLoginConfig()
                .subscribe(new Consumer<List<XXYThirdLoginConfigBean>>() {
                    @Override
                    public void accept(List<XXYThirdLoginConfigBean> beans) throws Exception {
                        // The config list reaches the view as emitted; no filtering or empty-list
                        // handling is done here.
                        mView.getThirdLoginConfigSuccess(beans);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getThirdLoginConfigFail(e.getMessage());
                    }
                }));
    }

    public void codeLogin(String account, String password, String code) {
        mRxManager.add(mModel.codeLogin(account,password,code).subscribe(new Consumer<XXYLoginBean>() {
            @Override
            public void accept(XXYLoginBean loginBean) throws Exception {
                mView.codeLoginSuccess(loginBean);
            }
        }, new RxServerError() {
            @Override
            public void onError(Throwable e) {
                // An RxServerIOException carries a server code that the view receives as-is. For
                // example, a server error with code 1002 reaches codeLoginFail(1002, message). Any
                // other Throwable is reported with -1. getMessage() can be null for an exception
                // built without a message, so the view must accept a null message.
                if(e instanceof RxServerIOException){
                    int code = ((RxServerIOException) e).getCode();
                    mView.codeLoginFail(code, e.getMessage());
                }else{
                    mView.codeLoginFail(-1, e.getMessage());
                }
            }
        }));

    }

    public void checkAccountIsRegister(String account) {
        mRxManager.add(mModel.checkAccountIsRegister(account)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The model's untyped result is passed on unchanged, so deciding whether
                        // the account counts as registered is left to the view.
                        mView.checkAccountIsRegisterSuccess(o);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Uses the same code rule as codeLogin: the server code when the error is
                        // an RxServerIOException, otherwise -1.
                        if(throwable instanceof RxServerIOException){
                            int code = ((RxServerIOException) throwable).getCode();
                            mView.checkAccountIsRegisterFail(code, throwable.getMessage());
                        }else{
                            mView.checkAccountIsRegisterFail(-1, throwable.getMessage());
                        }
                    }
                }));
    }

    public void accountLogin(String account, String password, String extra) {
        mRxManager.add(mModel.accountLogin(account, password, extra)
                .subscribe(new Consumer<XXYLoginBean>() {
                    @Override
                    public void accept(XXYLoginBean loginBean) throws Exception {
                        mView.accountLoginSuccess(loginBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike codeLogin, a failure here reports only the message, so any server
                        // code inside an RxServerIOException is dropped.
                        mView.accountLoginFail(e.getMessage());
                    }
                }));
    }

    /**
     * Arguments go straight to the model; regType and extra are not checked here.
     * RegisterPresenter has an identical method bound to its own view.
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

    /**
     * Exchanges accessToken and extra for an XXYLoginBean through the model. A failure gives the
     * view only the message.
     */
    public void getAliYunPhone(String accessToken, String extra) {
        mRxManager.add(mModel.getAliYunPhone(accessToken, extra)
                .subscribe(new Consumer<XXYLoginBean>() {
                    @Override
                    public void accept(XXYLoginBean loginBean) throws Exception {
                        mView.getAliYunPhoneSuccess(loginBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.getAliYunPhoneFail(e.getMessage());
                    }
                }));
    }

    /**
     * mUid is a plain parameter despite its field-style name. The resulting bean goes to
     * smallToGameSuccess unchanged.
     */
    public void smallToGame(String mUid) {
        mRxManager.add(mModel.smallToGame(mUid)
                .subscribe(new Consumer<XXYSmallToGameInfoBean>() {
                    @Override
                    public void accept(XXYSmallToGameInfoBean xxySmallToGameInfoBean) throws Exception {
                        mView.smallToGameSuccess(xxySmallToGameInfoBean);
                    }
                }, new RxServerError() {
                    @Override
                    public void onError(Throwable e) {
                        mView.smallToGameFail(e.getMessage());
                    }
                }));
    }
}
