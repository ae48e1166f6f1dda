package com.kuaichuang.sdk;

import android.content.Context;

import com.kuaichuang.sdk.domain.LogincallBack;
import com.kuaichuang.sdk.domain.LogoutcallBack;
import com.kuaichuang.sdk.domain.PaymentCallbackInfo;
import com.kuaichuang.sdk.domain.PaymentErrorMsg;

import standin.Accounts;
import standin.WancmsSdk;

/** Stand-in for the KuaiChuang SDK (com.kuaichuang.sdk, a Wancms SDK build), on the shared Wancms SDK stand-in. */
public class KcSdkManager extends WancmsSdk<LogincallBack, LogoutcallBack, PaymentCallbackInfo, PaymentErrorMsg> {

    private static KcSdkManager instance;

    private KcSdkManager() {
        super("kuaichuang");
    }

    public static synchronized KcSdkManager getInstance(Context context) {
        if (instance == null) {
            instance = new KcSdkManager();
        }
        instance.sdk.attach(context);
        return instance;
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
