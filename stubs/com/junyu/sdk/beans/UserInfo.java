// Stand-in for the 8U channel SDK (com.junyu.sdk), which can't be had here: the account that its login answers with.
package com.junyu.sdk.beans;

public class UserInfo {
    private final String uid;
    private final String token;

    public UserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
