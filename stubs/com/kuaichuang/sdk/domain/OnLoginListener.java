package com.kuaichuang.sdk.domain;

import standin.HuoWancmsSdk;

/** Stand-in for the KuaiChuang SDK's login listener (com.kuaichuang.sdk, a Wancms SDK build). */
public interface OnLoginListener extends HuoWancmsSdk.LoginListener<LogincallBack, LoginErrorMsg> {
}
