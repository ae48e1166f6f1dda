// Stand-in for the YW channel SDK (com.ywsdk.sdk), which can't be had here: signs in the install's
// account, pays only when billing says paid.
package com.ywsdk.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ywsdk.sdk.listener.LoginResultParam;
import com.ywsdk.sdk.listener.OnExitCallback;
import com.ywsdk.sdk.listener.OnLoginCallback;
import com.ywsdk.sdk.listener.OnPayCallback;
import com.ywsdk.sdk.listener.PayParam;

import standin.Accounts;
import standin.ActivityLifecycle;
import standin.Billing;

public class YWSDKManager extends ActivityLifecycle {

    private static final String SDK = "ywsdk";
    private static final YWSDKManager INSTANCE = new YWSDKManager();

    public static YWSDKManager getInstance(Context context) {
        return INSTANCE;
    }

    public void login(Activity activity, boolean autoLogin, OnLoginCallback callback) {
        Accounts.Account account = Accounts.login(activity, SDK);
        LoginResultParam result = new LoginResultParam();
        result.username = account.name;
        result.token = account.token;
        callback.onLoginSuccess(result);
    }

    public void pay(Activity activity, PayParam param, OnPayCallback callback) {
        if (Accounts.current(SDK) != null && Billing.isPaid()) {
            callback.paySuccess(0);
        } else {
            callback.payError(-1, "支付未完成");
        }
    }

    public void exit(Activity activity, OnExitCallback callback) {
        callback.success();
    }

    public void initApplication(Application application) {
    }
}
