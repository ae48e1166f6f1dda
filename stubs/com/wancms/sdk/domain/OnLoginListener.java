package com.wancms.sdk.domain;

import standin.HuoWancmsSdk;

/** Stand-in for the Wancms SDK's login listener (com.wancms.sdk). */
public interface OnLoginListener extends HuoWancmsSdk.LoginListener<LogincallBack, LoginErrorMsg> {
}
