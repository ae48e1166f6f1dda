package com.vh.sdk.domain;

/** Stand-in for the VH SDK's payment error (com.vh.sdk, a Wancms SDK build). */
public class PaymentErrorMsg extends com.wancms.sdk.domain.PaymentErrorMsg {

    public PaymentErrorMsg(String msg) {
        super(msg);
    }
}
