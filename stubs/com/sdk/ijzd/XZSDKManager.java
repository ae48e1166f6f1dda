package com.sdk.ijzd;

import android.content.Context;

import com.sdk.ijzd.domain.LogincallBack;
import com.sdk.ijzd.domain.LogoutcallBack;
import com.sdk.ijzd.domain.PaymentCallbackInfo;
import com.sdk.ijzd.domain.PaymentErrorMsg;

import standin.Accounts;
import standin.WancmsSdk;

/** Stand-in for the XiaoZhi SDK (com.sdk.ijzd, a Wancms SDK build), on the shared Wancms SDK stand-in. */
public class XZSDKManager extends WancmsSdk<LogincallBack, LogoutcallBack, PaymentCallbackInfo, PaymentErrorMsg> {

    private static XZSDKManager instance;

    private XZSDKManager() {
        super("ijzd");
    }

    public static synchronized XZSDKManager getInstance(Context context) {
        if (instance == null) {
            instance = new XZSDKManager();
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
