package com.vh.sdk.domain;

import standin.HuoWancmsSdk;

/** Stand-in for the VH SDK's login listener (com.vh.sdk, a Wancms SDK build). */
public interface OnLoginListener extends HuoWancmsSdk.LoginListener<LogincallBack, LoginErrorMsg> {
}
