package com.vh.sdk.domain;

import standin.WancmsSdk;

/** Stand-in for the VH SDK's logout listener, told when the float button signs out (com.vh.sdk, a Wancms SDK build). */
public interface OnLogoutListener extends WancmsSdk.LogoutListener<LogoutcallBack, LogoutErrorMsg> {
}
