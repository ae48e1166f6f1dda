// Stand-in for the 8U channel SDK (com.junyu.sdk), which can't be had here: the listener that gets all of its results.
package com.junyu.sdk.interfaces;

import com.junyu.sdk.beans.UserInfo;

public interface ISdkResultListener {
    void onInitSuccess();

    void onInitFailed(String result);

    void onLoginSuccess(UserInfo info);

    void onLoginFailed(String msg);

    void onLoginCancel();

    void onSetRoleInfoSuccess();

    void onSetRoleInfoFailed(String msg);

    void onPaySuccess(String orderId, String sign, String signType);

    void onPayCancel(String msg);

    void onPayFailed(String orderId, String result);

    void onSwitchAccountSuccess(UserInfo userInfo);

    void onSwitchAccountCancel();

    void onSwitchAccountFailed(String msg);

    void onLogoutSuccess();

    void onLogoutFailed(String msg);

    void onExitSuccess();

    void onExitFailed(String msg);
}
