package com.vh.sdk.domain;

/** Stand-in for the VH SDK's payment result (com.vh.sdk, a Wancms SDK build). */
public class PaymentCallbackInfo extends com.wancms.sdk.domain.PaymentCallbackInfo {
}
