// Stand-in for the Shuyou channel SDK (com.shuyou.sdk), which can't be had here: answers through the
// listener set on it; signs in the install's account, pays only when billing says paid.
package com.shuyou.sdk.open;

import android.app.Activity;
import android.content.Intent;

import com.shuyou.sdk.core.model.SYOrderInfo;
import com.shuyou.sdk.core.model.SYRoleInfo;
import com.shuyou.sdk.core.model.SYUserInfo;

import standin.Accounts;
import standin.ActivityLifecycle;
import standin.Billing;
import standin.FloatBall;

public class SYSDK extends ActivityLifecycle {

    private static final String SDK = "shuyou";
    private static final SYSDK INSTANCE = new SYSDK();

    private ISdkResultListener listener;

    public static SYSDK getInstance() {
        return INSTANCE;
    }

    public void setSdkResultListener(ISdkResultListener listener) {
        this.listener = listener;
    }

    public void initSdk(Activity activity) {
        listener.onInitSuccess();
    }

    public void login(Activity activity) {
        listener.onLoginSuccess(Accounts.login(activity, SDK).token);
    }

    public void switchAccount(Activity activity) {
        Accounts.logout(SDK);
        listener.onSwitchAccountSuccess(new SYUserInfo(Accounts.login(activity, SDK).token));
    }

    public void submitRoleInfo(SYRoleInfo roleInfo, Activity activity) {
        if (Accounts.current(SDK) == null) {
            listener.onSetRoleInfoFailed("未登录");
        } else {
            listener.onSetRoleInfoSuccess();
        }
    }

    public void pay(SYOrderInfo orderInfo, Activity activity) {
        if (Accounts.current(SDK) != null && Billing.isPaid()) {
            listener.onPaySuccess("支付成功", orderInfo.getCpOrderId(), orderInfo.getProductId());
        } else {
            listener.onPayFailed("支付未完成", orderInfo.getCpOrderId());
        }
    }

    public void exit(Activity activity) {
        listener.onExitSuccess();
    }

    public void showFloatWindow(Activity activity) {
        FloatBall.show(activity, SDK);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }
}
