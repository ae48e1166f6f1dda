package com.game.sdk.listener;

import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

import standin.HuoWancmsSdk;

/** Stand-in for the Huo game SDK 7's payment listener (com.game.sdk). */
public interface OnPaymentListener extends HuoWancmsSdk.PaymentListener<PaymentCallbackInfo, PaymentErrorMsg> {
}
