package com.hdyysdk.gamesdk.listener;

import com.hdyysdk.gamesdk.model.PaymentCallbackInfo;
import com.hdyysdk.gamesdk.model.PaymentErrorMsg;

import standin.HuoWancmsSdk;

/** Stand-in for the Hdyy game SDK (a Huo SDK build)'s payment listener (com.hdyysdk.gamesdk). */
public interface OnPaymentListener extends HuoWancmsSdk.PaymentListener<PaymentCallbackInfo, PaymentErrorMsg> {
}
