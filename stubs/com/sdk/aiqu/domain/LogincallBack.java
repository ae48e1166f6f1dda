package com.sdk.aiqu.domain;

import standin.Accounts;

/** Stand-in for the Aiqu SDK's login result (com.sdk.aiqu, a Wancms SDK build). */
public class LogincallBack extends com.wancms.sdk.domain.LogincallBack {

    public LogincallBack(Accounts.Account account) {
        super(account);
    }
}
