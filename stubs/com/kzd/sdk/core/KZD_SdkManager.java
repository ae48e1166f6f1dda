// Stand-in for the KZD channel SDK (com.kzd.sdk), which can't be had here: its manager. Results go to the
// listeners set by setListener; sign-in gives the install's account, pay goes through the cashier of
// standin.SdkUi (unpaid unless standin.Billing says paid), the exit dialog is taken as confirmed.
package com.kzd.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.kzd.sdk.callback.KZD_OnExitListener;
import com.kzd.sdk.callback.KZD_OnLoginListener;
import com.kzd.sdk.callback.KZD_OnPayListener;
import com.kzd.sdk.callback.KZD_OnRoleListener;
import com.kzd.sdk.entity.KZD_SdkInitParams;
import com.kzd.sdk.entity.KZD_SdkPayParams;
import com.kzd.sdk.entity.KZD_SdkRoleParams;

import standin.Accounts;
import standin.SdkUi;

public class KZD_SdkManager {

    private static KZD_OnLoginListener loginListener;
    private static KZD_OnPayListener payListener;
    private static KZD_OnRoleListener roleListener;
    private static KZD_OnExitListener exitListener;

    public static void init(Application application, KZD_SdkInitParams params) {
    }

    public static void setListener(KZD_OnLoginListener login, KZD_OnPayListener pay, KZD_OnRoleListener role,
                                   KZD_OnExitListener exit) {
        loginListener = login;
        payListener = pay;
        roleListener = role;
        exitListener = exit;
    }

    public static void login(Activity activity) {
        Accounts.Account account = Accounts.login(activity, "kzd");
        loginListener.onLoginSuccess(account.uid, account.token);
    }

    public static void paying(Activity activity, KZD_SdkPayParams params) {
        if (SdkUi.cashier(activity, params.getCpOrderId(), params.getMoney())) {
            payListener.onPayingSuccess(params.getCpOrderId());
        } else {
            payListener.onPayingError("未支付");
        }
    }

    public static void roles(Activity activity, KZD_SdkRoleParams params) {
        roleListener.onRolesSuccess(params.getSmallId());
    }

    public static void exit(Activity activity) {
        exitListener.onExitConfirm();
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
