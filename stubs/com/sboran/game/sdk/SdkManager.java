// Stand-in for the SboRan channel SDK (com.sboran.game.sdk), which can't be had here: its manager. Codes as the SDK answers them:
// init 101 (failure 103), login 210 (failure 212), pay 223 (failure 221, 222), role report 231 (failure 232).
// Sign-in gives the install's account; pay goes through the cashier of standin.SdkUi (unpaid unless
// standin.Billing says paid). Logout (215, 216) comes from the float ball's menu, which this stand-in
// doesn't have.
package com.sboran.game.sdk;

import android.app.Activity;
import android.content.Intent;

import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Accounts;
import standin.FloatBall;
import standin.SdkUi;

public class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();
    private Activity floatActivity;

    public static SdkManager defaultSDK() {
        return INSTANCE;
    }

    private static void check(SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        if (listener == null) {
            throw new SDKCallbackListenerNullException();
        }
    }

    public void initSDK(Activity activity, SboRanSdkSetting setting, SDKCallBackListener listener)
            throws SDKCallbackListenerNullException {
        check(listener);
        listener.callBack(101, "初始化成功");
    }

    public void setOnLogoutListener(SDKCallBackListener listener) {
    }

    public void login(Activity activity, SDKCallBackListener listener) throws SDKCallbackListenerNullException {
        check(listener);
        Accounts.Account account = Accounts.login(activity, "sboran");
        try {
            listener.callBack(210, new JSONObject().put("uid", account.uid).put("token", account.token).toString());
        } catch (JSONException e) {
            listener.callBack(212, e.getMessage());
        }
    }

    public void pay(Activity activity, PayData payData, SDKCallBackListener listener)
            throws SDKCallbackListenerNullException {
        check(listener);
        if (SdkUi.cashier(activity, payData.getExtInfo(), String.valueOf(payData.getMoney()))) {
            listener.callBack(223, payData.getProductName() + "支付成功");
        } else {
            listener.callBack(222, "未支付");
        }
    }

    public void reportGameRole(Activity activity, GameRoleInfo roleInfo, SDKCallBackListener listener)
            throws SDKCallbackListenerNullException {
        check(listener);
        listener.callBack(231, "上报成功");
    }

    public void showFloatingButton(Activity activity) {
        floatActivity = activity;
        FloatBall.show(activity, "sboran");
    }

    public void hideFloatingButton() {
        if (floatActivity != null) {
            FloatBall.hide(floatActivity, "sboran");
        }
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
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

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
