package com.kuaichuang.sdk.domain;

/** Stand-in for the KuaiChuang SDK's payment error (com.kuaichuang.sdk, a Wancms SDK build). */
public class PaymentErrorMsg extends com.wancms.sdk.domain.PaymentErrorMsg {

    public PaymentErrorMsg(String msg) {
        super(msg);
    }
}
