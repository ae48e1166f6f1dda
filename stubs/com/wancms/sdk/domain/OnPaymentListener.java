package com.wancms.sdk.domain;

import standin.HuoWancmsSdk;

/** Stand-in for the Wancms SDK's payment listener (com.wancms.sdk). */
public interface OnPaymentListener extends HuoWancmsSdk.PaymentListener<PaymentCallbackInfo, PaymentErrorMsg> {
}
