package com.kuaichuang.sdk.domain;

/** Stand-in for the KuaiChuang SDK's logout error (com.kuaichuang.sdk, a Wancms SDK build). */
public class LogoutErrorMsg extends com.wancms.sdk.domain.LogoutErrorMsg {
}
