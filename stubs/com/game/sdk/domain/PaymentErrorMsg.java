package com.game.sdk.domain;

/** Stand-in for the Huo game SDK 7's payment error (com.game.sdk): as the Huo SDK's. */
public class PaymentErrorMsg extends com.huosdk.gamesdk.model.PaymentErrorMsg {

    public PaymentErrorMsg(String msg) {
        super(msg);
    }
}
