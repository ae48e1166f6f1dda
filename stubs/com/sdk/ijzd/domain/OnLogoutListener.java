package com.sdk.ijzd.domain;

import standin.WancmsSdk;

/** Stand-in for the XiaoZhi SDK's logout listener, told when the float button signs out (com.sdk.ijzd, a Wancms SDK build). */
public interface OnLogoutListener extends WancmsSdk.LogoutListener<LogoutcallBack, LogoutErrorMsg> {
}
