package com.wancms.sdk.domain;

/** Stand-in for the Wancms SDK's payment result (com.wancms.sdk). */
public class PaymentCallbackInfo {
}
