package com.kuaichuang.sdk.domain;

import standin.Accounts;

/** Stand-in for the KuaiChuang SDK's login result (com.kuaichuang.sdk, a Wancms SDK build). */
public class LogincallBack extends com.wancms.sdk.domain.LogincallBack {

    public LogincallBack(Accounts.Account account) {
        super(account);
    }
}
