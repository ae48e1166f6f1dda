package com.hdyysdk.gamesdk.model;

/** Stand-in for the Hdyy game SDK's payment error (com.hdyysdk.gamesdk, a Huo SDK build): as the Huo SDK's. */
public class PaymentErrorMsg extends com.huosdk.gamesdk.model.PaymentErrorMsg {

    public PaymentErrorMsg(String msg) {
        super(msg);
    }
}
