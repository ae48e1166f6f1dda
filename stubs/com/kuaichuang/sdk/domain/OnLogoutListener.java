package com.kuaichuang.sdk.domain;

import standin.WancmsSdk;

/** Stand-in for the KuaiChuang SDK's logout listener, told when the float button signs out (com.kuaichuang.sdk, a Wancms SDK build). */
public interface OnLogoutListener extends WancmsSdk.LogoutListener<LogoutcallBack, LogoutErrorMsg> {
}
