package com.sdk.aiqu;

import android.app.Application;
import android.content.Context;

import com.sdk.aiqu.domain.LogincallBack;
import com.sdk.aiqu.domain.OnLoginListener;
import com.sdk.aiqu.domain.PaymentCallbackInfo;
import com.sdk.aiqu.domain.PaymentErrorMsg;

import standin.Accounts;
import standin.WancmsSdk;

/** Stand-in for the Aiqu SDK (com.sdk.aiqu, a Wancms SDK build), on the shared Wancms SDK stand-in. */
public class WancmsSDKManager extends WancmsSdk<LogincallBack, Void, PaymentCallbackInfo, PaymentErrorMsg> {

    private static WancmsSDKManager instance;

    private WancmsSDKManager() {
        super("aiqu");
    }

    public static synchronized WancmsSDKManager getInstance(Context context) {
        if (instance == null) {
            instance = new WancmsSDKManager();
        }
        instance.sdk.attach(context);
        return instance;
    }

    public static void init(Application application, boolean debug) {
        getInstance(application);
    }

    public void showLogin(Context context, OnLoginListener listener) {
        login(context, listener);
    }

    /** Puts up the float button after login; the Aiqu SDK's float only signs out. */
    public void popFloatView() {
        sdk.showFloat(null);
    }

    public void showFloatWindow() {
        sdk.showFloat(null);
    }

    public void hidFloatWindow() {
        sdk.hideFloat();
    }

    @Override
    protected LogincallBack loginResult(Accounts.Account account) {
        return new LogincallBack(account);
    }

    /** The Aiqu SDK takes no logout listener. */
    @Override
    protected Void logoutResult() {
        return null;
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
