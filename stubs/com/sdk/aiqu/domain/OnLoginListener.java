package com.sdk.aiqu.domain;

import standin.HuoWancmsSdk;

/** Stand-in for the Aiqu SDK's login listener (com.sdk.aiqu, a Wancms SDK build). */
public interface OnLoginListener extends HuoWancmsSdk.LoginListener<LogincallBack, LoginErrorMsg> {
}
