// Stand-in for the HaoChen channel SDK (com.haochen.sdk), which can't be had here: its entry. Results go to the callbacks set
// before sdkInit: init answers at once, sign-in gives the install's account (username and token), pay goes
// through the cashier of standin.SdkUi (unpaid unless standin.Billing says paid). Logout and exit come from
// the SDK's own screens, which this stand-in doesn't have.
package com.haochen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.haochen.sdk.callback.BaseGameSDKCallback;
import com.haochen.sdk.model.GameRoleInfo;
import com.haochen.sdk.model.PayInfo;

import standin.Accounts;
import standin.SdkUi;

public class SQGamesSdk {

    private static final SQGamesSdk INSTANCE = new SQGamesSdk();
    private BaseGameSDKCallback initCallback;
    private BaseGameSDKCallback loginCallback;
    private BaseGameSDKCallback payCallback;

    public static SQGamesSdk getInstance() {
        return INSTANCE;
    }

    public SQGamesSdk setInitCallback(BaseGameSDKCallback callback) {
        initCallback = callback;
        return this;
    }

    public SQGamesSdk setLoginCallback(BaseGameSDKCallback callback) {
        loginCallback = callback;
        return this;
    }

    public SQGamesSdk setPayCallback(BaseGameSDKCallback callback) {
        payCallback = callback;
        return this;
    }

    public SQGamesSdk setLogoutCallback(BaseGameSDKCallback callback) {
        return this;
    }

    public SQGamesSdk setExitCallback(BaseGameSDKCallback callback) {
        return this;
    }

    public void sdkInit(Activity activity) {
        initCallback.onSuccess(0, new Bundle());
    }

    public void sdkLogin(Activity activity) {
        Accounts.Account account = Accounts.login(activity, "haochen");
        Bundle extra = new Bundle();
        extra.putString("username", account.name);
        extra.putString("token", account.token);
        loginCallback.onSuccess(0, extra);
    }

    public void sdkGamePay(Activity activity, PayInfo payInfo) {
        if (SdkUi.cashier(activity, payInfo.getCpOrderId(), String.valueOf(payInfo.getMoney()))) {
            payCallback.onSuccess(0, new Bundle());
        } else {
            payCallback.onFailure(-1, "未支付");
        }
    }

    public void sdkReportRoleInfo(Activity activity, GameRoleInfo roleInfo) {
    }

    public void onCreate(Activity activity) {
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

    public void onNewIntent(Intent intent) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
