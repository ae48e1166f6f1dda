package com.sdk.aiqu.domain;

/** Stand-in for the Aiqu SDK's payment error (com.sdk.aiqu, a Wancms SDK build). */
public class PaymentErrorMsg extends com.wancms.sdk.domain.PaymentErrorMsg {

    public PaymentErrorMsg(String msg) {
        super(msg);
    }
}
