/*
 * Callbacks for login flows: third-party config, account login, registration, registration check,
 * code login, small-to-game and phone lookup.
 */
package com.talvedor.sdk.view;

import com.talvedor.sdk.base.BaseView;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.bean.XXYSmallToGameInfoBean;
import com.talvedor.sdk.bean.XXYThirdLoginConfigBean;

import java.util.List;

public interface LoginView extends BaseView {
    void getThirdLoginConfigSuccess(List<XXYThirdLoginConfigBean> result);
    void getThirdLoginConfigFail(String error);
    void accountLoginSuccess(XXYLoginBean result);
    void accountLoginFail(String error);
    void registerSuccess(XXYLoginBean result);
    void registerFail(String error);
    void checkAccountIsRegisterSuccess(Object result);
    /**
     * Unlike the other failures, the registration check and code login failures pass an int code
     * with the message.
     */
    void checkAccountIsRegisterFail(int code,String error);
    void codeLoginSuccess(XXYLoginBean result);
    void codeLoginFail(int code,String error);
    void smallToGameSuccess(XXYSmallToGameInfoBean result);
    void smallToGameFail(String error);
    /**
     * The phone lookup succeeds with the same XXYLoginBean type as the login callbacks.
     */
    void getAliYunPhoneSuccess(XXYLoginBean result);
    void getAliYunPhoneFail(String error);
}
