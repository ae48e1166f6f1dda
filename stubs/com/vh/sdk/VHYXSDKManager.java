package com.vh.sdk;

import android.content.Context;

import com.vh.sdk.domain.LogincallBack;
import com.vh.sdk.domain.LogoutcallBack;
import com.vh.sdk.domain.PaymentCallbackInfo;
import com.vh.sdk.domain.PaymentErrorMsg;

import standin.Accounts;
import standin.WancmsSdk;

/** Stand-in for the VH SDK (com.vh.sdk, a Wancms SDK build), on the shared Wancms SDK stand-in. */
public class VHYXSDKManager extends WancmsSdk<LogincallBack, LogoutcallBack, PaymentCallbackInfo, PaymentErrorMsg> {

    private static VHYXSDKManager instance;

    private VHYXSDKManager() {
        super("vh");
    }

    public static synchronized VHYXSDKManager getInstance(Context context) {
        if (instance == null) {
            instance = new VHYXSDKManager();
        }
        instance.sdk.attach(context);
        return instance;
    }

    public void hideFloatView() {
        sdk.hideFloat();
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
