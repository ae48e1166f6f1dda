package com.vh.sdk.domain;

import standin.Accounts;

/** Stand-in for the VH SDK's login result (com.vh.sdk, a Wancms SDK build). */
public class LogincallBack extends com.wancms.sdk.domain.LogincallBack {

    public LogincallBack(Accounts.Account account) {
        super(account);
    }
}
