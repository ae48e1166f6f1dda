// Stand-in for the Shuyou channel SDK (com.shuyou.sdk), which can't be had here.
package com.shuyou.sdk.open;

import com.shuyou.sdk.core.model.SYUserInfo;

public interface ISdkResultListener {
    void onInitSuccess();

    void onLoginSuccess(String token);

    void onSetRoleInfoSuccess();

    void onSetRoleInfoFailed(String error);

    void onPaySuccess(String msg, String orderNumber, String productCode);

    void onPayFailed(String msg, String shuyouOrderNumber);

    void onSwitchAccountSuccess(SYUserInfo syUserInfo);

    void onExitSuccess();
}
