package com.game.sdk.domain;

/** Stand-in for the Huo game SDK 7's payment error (com.game.sdk). */
public class PaymentErrorMsg {

    public String msg;

    public PaymentErrorMsg(String msg) {
        this.msg = msg;
    }
}
