package com.kuaichuang.sdk.domain;

/** Stand-in for the KuaiChuang SDK's logout result (com.kuaichuang.sdk, a Wancms SDK build). */
public class LogoutcallBack extends com.wancms.sdk.domain.LogoutcallBack {
}
