package com.kuaichuang.sdk.domain;

/** Stand-in for the KuaiChuang SDK's payment result (com.kuaichuang.sdk, a Wancms SDK build). */
public class PaymentCallbackInfo extends com.wancms.sdk.domain.PaymentCallbackInfo {
}
