package com.sdk.aiqu.domain;

/** Stand-in for the Aiqu SDK's payment result (com.sdk.aiqu, a Wancms SDK build). */
public class PaymentCallbackInfo extends com.wancms.sdk.domain.PaymentCallbackInfo {
}
