package com.wancms.sdk.domain;

/** Stand-in for the Wancms SDK's payment error (com.wancms.sdk). */
public class PaymentErrorMsg {

    public String msg;

    public PaymentErrorMsg(String msg) {
        this.msg = msg;
    }
}
