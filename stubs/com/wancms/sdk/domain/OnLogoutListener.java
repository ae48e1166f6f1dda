package com.wancms.sdk.domain;

import standin.WancmsSdk;

/** Stand-in for the Wancms SDK's logout listener, told when the float button signs out (com.wancms.sdk). */
public interface OnLogoutListener extends WancmsSdk.LogoutListener<LogoutcallBack, LogoutErrorMsg> {
}
