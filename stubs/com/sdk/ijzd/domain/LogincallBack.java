package com.sdk.ijzd.domain;

import standin.Accounts;

/** Stand-in for the XiaoZhi SDK's login result (com.sdk.ijzd, a Wancms SDK build). */
public class LogincallBack extends com.wancms.sdk.domain.LogincallBack {

    public LogincallBack(Accounts.Account account) {
        super(account);
    }
}
