package com.sdk.ijzd.domain;

/** Stand-in for the XiaoZhi SDK's payment result (com.sdk.ijzd, a Wancms SDK build). */
public class PaymentCallbackInfo extends com.wancms.sdk.domain.PaymentCallbackInfo {
}
