package com.vh.sdk.domain;

import standin.HuoWancmsSdk;

/** Stand-in for the VH SDK's payment listener (com.vh.sdk, a Wancms SDK build). */
public interface OnPaymentListener extends HuoWancmsSdk.PaymentListener<PaymentCallbackInfo, PaymentErrorMsg> {
}
