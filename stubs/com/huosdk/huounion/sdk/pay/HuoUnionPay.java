package com.huosdk.huounion.sdk.pay;

import com.huosdk.huounion.sdk.HuoUnionHelper;

/** Stand-in for the Huo union SDK's pay part (com.huosdk.huounion.sdk): charges through Billing. */
public class HuoUnionPay {

    private static HuoUnionPay instance;

    public static synchronized HuoUnionPay getInstance() {
        if (instance == null) {
            instance = new HuoUnionPay();
        }
        return instance;
    }

    public void pay(Order order) {
        String error = order.charge();
        if (error == null) {
            HuoUnionHelper.getInstance().callback().onPaySuccess();
        } else {
            HuoUnionHelper.getInstance().callback().onPayFail(-1, error);
        }
    }
}
