package com.sdk.ijzd.domain;

import standin.HuoWancmsSdk;

/** Stand-in for the XiaoZhi SDK's payment listener (com.sdk.ijzd, a Wancms SDK build). */
public interface OnPaymentListener extends HuoWancmsSdk.PaymentListener<PaymentCallbackInfo, PaymentErrorMsg> {
}
