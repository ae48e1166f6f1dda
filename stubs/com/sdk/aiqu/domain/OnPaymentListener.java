package com.sdk.aiqu.domain;

import standin.HuoWancmsSdk;

/** Stand-in for the Aiqu SDK's payment listener (com.sdk.aiqu, a Wancms SDK build). */
public interface OnPaymentListener extends HuoWancmsSdk.PaymentListener<PaymentCallbackInfo, PaymentErrorMsg> {
}
