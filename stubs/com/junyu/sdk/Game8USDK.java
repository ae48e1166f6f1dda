// Stand-in for the 8U channel SDK (com.junyu.sdk), which can't be had here: its entry. Results go to the listener set by
// setSDKListener: init answers at once, sign-in and switch give the install's account, pay goes through the
// cashier of standin.SdkUi (unpaid unless standin.Billing says paid), the exit dialog is taken as confirmed.
package com.junyu.sdk;

import android.app.Activity;
import android.content.Intent;

import com.junyu.sdk.beans.OrderInfo;
import com.junyu.sdk.beans.RoleInfo;
import com.junyu.sdk.beans.UserInfo;
import com.junyu.sdk.interfaces.ISdkResultListener;

import standin.Accounts;
import standin.FloatBall;
import standin.SdkUi;

public class Game8USDK {

    private static final Game8USDK INSTANCE = new Game8USDK();
    private ISdkResultListener listener;

    public static Game8USDK getInstance() {
        return INSTANCE;
    }

    public void setSDKListener(ISdkResultListener listener) {
        this.listener = listener;
    }

    public void init(String appId, Activity activity) {
        listener.onInitSuccess();
    }

    public void login(Activity activity) {
        Accounts.Account account = Accounts.login(activity, "junyu");
        listener.onLoginSuccess(new UserInfo(account.uid, account.token));
    }

    public void switchAccount(Activity activity) {
        Accounts.logout("junyu");
        Accounts.Account account = Accounts.login(activity, "junyu");
        listener.onSwitchAccountSuccess(new UserInfo(account.uid, account.token));
    }

    public void pay(OrderInfo orderInfo, Activity activity) {
        if (SdkUi.cashier(activity, orderInfo.getCpOrderId(), orderInfo.getMoney())) {
            listener.onPaySuccess(orderInfo.getCpOrderId(), "", "");
        } else {
            listener.onPayFailed(orderInfo.getCpOrderId(), "未支付");
        }
    }

    /** 角色上报，type 2 为创建角色，4 为进入游戏或升级 */
    public void setRoleInfo(RoleInfo roleInfo, int type, Activity activity) {
        listener.onSetRoleInfoSuccess();
    }

    public boolean isSupportExitDialog() {
        return true;
    }

    public void exit(Activity activity) {
        listener.onExitSuccess();
    }

    public void showFloatWindow(Activity activity) {
        FloatBall.show(activity, "junyu");
    }

    public void hideFloatWindow(Activity activity) {
        FloatBall.hide(activity, "junyu");
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
