// Stand-in for the SIM game SDK (com.sim.sdk.msdk), which can't be had here: needs the app key, signs in
// the install's account, pays only when billing says paid, asks before it lets the game exit.
package com.sim.sdk.msdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sim.sdk.msdk.api.callback.SIMResultListener;
import com.sim.sdk.msdk.model.pay.MPayInfo;
import com.sim.sdk.msdk.module.init.GetGameConfig;

import java.util.HashMap;

import standin.Accounts;
import standin.Billing;

public class SIMGameSDK {

    private static final String SDK = "sim";
    /** The SDK's own channel, when the game's package names none. */
    private static final String DEFAULT_CCHID = "0";
    private static final SIMGameSDK INSTANCE = new SIMGameSDK();

    private String appKey;
    private SIMResultListener switchAccountListener;
    private SIMResultListener backToLoginListener;

    public static SIMGameSDK getInstance() {
        return INSTANCE;
    }

    public void initSDK(Activity activity, String appKey, SIMResultListener listener) {
        if (TextUtils.isEmpty(appKey)) {
            listener.onFail(-1, "APP_KEY为空");
            return;
        }
        this.appKey = appKey;
        listener.onSuccess(new Bundle());
    }

    public GetGameConfig getGameConfig() {
        return new GetGameConfig(appKey, DEFAULT_CCHID);
    }

    public void setSwitchAccountListener(SIMResultListener listener) {
        switchAccountListener = listener;
    }

    public void setBackToLoginListener(SIMResultListener listener) {
        backToLoginListener = listener;
    }

    public void login(Activity activity, SIMResultListener listener) {
        if (appKey == null) {
            listener.onFail(-1, "未初始化");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("appid", appKey);
        bundle.putString("cchid", DEFAULT_CCHID);
        bundle.putString("login_token", Accounts.login(activity, SDK).token);
        listener.onSuccess(bundle);
    }

    public void changeAccount(Activity activity, SIMResultListener listener) {
        Accounts.logout(SDK);
        login(activity, listener);
    }

    public void pay(Activity activity, MPayInfo payInfo, SIMResultListener listener) {
        if (Accounts.current(SDK) != null && Billing.isPaid()) {
            listener.onSuccess(new Bundle());
        } else {
            listener.onFail(-1, "支付未完成");
        }
    }

    /** The SDK's exit dialog: the game may exit once the player confirms. */
    public void exit(Activity activity, final SIMResultListener listener) {
        new AlertDialog.Builder(activity).setTitle("确定退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> listener.onSuccess(new Bundle()))
                .setNegativeButton("取消", (dialog, which) -> listener.onFail(0, "取消退出"))
                .show();
    }

    public void enterGameInfo(HashMap<String, String> roleInfo) {
    }

    public void createRoleInfo(HashMap<String, String> roleInfo) {
    }

    public void upgradeRoleInfo(HashMap<String, String> roleInfo) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
