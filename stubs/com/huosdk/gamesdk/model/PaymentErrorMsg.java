package com.huosdk.gamesdk.model;

/** Stand-in for the Huo game SDK's payment error (com.huosdk.gamesdk). */
public class PaymentErrorMsg {

    public String msg;

    public PaymentErrorMsg(String msg) {
        this.msg = msg;
    }
}
