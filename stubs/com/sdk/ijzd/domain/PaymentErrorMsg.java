package com.sdk.ijzd.domain;

/** Stand-in for the XiaoZhi SDK's payment error (com.sdk.ijzd, a Wancms SDK build). */
public class PaymentErrorMsg extends com.wancms.sdk.domain.PaymentErrorMsg {

    public PaymentErrorMsg(String msg) {
        super(msg);
    }
}
