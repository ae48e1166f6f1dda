package com.kuaichuang.sdk.domain;

/** Stand-in for the KuaiChuang SDK's login error (com.kuaichuang.sdk, a Wancms SDK build). */
public class LoginErrorMsg extends com.wancms.sdk.domain.LoginErrorMsg {
}
