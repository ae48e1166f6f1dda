package com.kuaichuang.sdk.domain;

import standin.HuoWancmsSdk;

/** Stand-in for the KuaiChuang SDK's payment listener (com.kuaichuang.sdk, a Wancms SDK build). */
public interface OnPaymentListener extends HuoWancmsSdk.PaymentListener<PaymentCallbackInfo, PaymentErrorMsg> {
}
