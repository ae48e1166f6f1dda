package com.yiniu.sdk.status;

/** Stand-in for the YiNiu channel SDK (com.yiniu.sdk): the login result, with the signed-in account. */
public class SDKLoginResult extends SDKResult {
    private final String uid;
    private final String account;
    private final String token;

    public SDKLoginResult(int result, String msg, String uid, String account, String token) {
        super(result, msg);
        this.uid = uid;
        this.account = account;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
