package com.wancms.sdk.domain;

import standin.Accounts;

/** Stand-in for the Wancms SDK's login result (com.wancms.sdk): the account's name, the time and its sign. */
public class LogincallBack {

    public String username;
    public long logintime;
    public String sign;

    public LogincallBack(Accounts.Account account) {
        username = account.name;
        logintime = System.currentTimeMillis() / 1000;
        sign = account.token;
    }
}
