package com.wancms.sdk;

import android.content.Context;

import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.PaymentCallbackInfo;
import com.wancms.sdk.domain.PaymentErrorMsg;

import standin.Accounts;
import standin.WancmsSdk;

/** Stand-in for the Wancms SDK (com.wancms.sdk), on the shared Wancms SDK stand-in; with the exit dialog. */
public class WancmsSDKManager extends WancmsSdk<LogincallBack, LogoutcallBack, PaymentCallbackInfo, PaymentErrorMsg> {

    private static WancmsSDKManager instance;

    private WancmsSDKManager() {
        super("wancms");
    }

    public static synchronized WancmsSDKManager getInstance(Context context) {
        if (instance == null) {
            instance = new WancmsSDKManager();
        }
        instance.sdk.attach(context);
        return instance;
    }

    /** The login without the register switch (SdkImplGaoYang finds it by reflection). */
    public void showLogin(Context context, OnLoginListener listener) {
        login(context, listener);
    }

    /** The exit dialog: leaving ends the game. */
    public void showdialog() {
        sdk.showExitDialog(null, null);
    }

    /** The stand-in runs no service of its own: nothing to restart. */
    public void ReStartServer() {
    }

    @Override
    protected LogincallBack loginResult(Accounts.Account account) {
        return new LogincallBack(account);
    }

    @Override
    protected LogoutcallBack logoutResult() {
        return new LogoutcallBack();
    }

    @Override
    protected PaymentCallbackInfo payResult() {
        return new PaymentCallbackInfo();
    }

    @Override
    protected PaymentErrorMsg payError(String msg) {
        return new PaymentErrorMsg(msg);
    }
}
