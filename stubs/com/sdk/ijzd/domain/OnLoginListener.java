package com.sdk.ijzd.domain;

import standin.HuoWancmsSdk;

/** Stand-in for the XiaoZhi SDK's login listener (com.sdk.ijzd, a Wancms SDK build). */
public interface OnLoginListener extends HuoWancmsSdk.LoginListener<LogincallBack, LoginErrorMsg> {
}
