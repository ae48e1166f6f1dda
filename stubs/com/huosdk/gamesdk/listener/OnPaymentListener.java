package com.huosdk.gamesdk.listener;

import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;

import standin.HuoWancmsSdk;

/** Stand-in for the Huo game SDK's payment listener (com.huosdk.gamesdk). */
public interface OnPaymentListener extends HuoWancmsSdk.PaymentListener<PaymentCallbackInfo, PaymentErrorMsg> {
}
