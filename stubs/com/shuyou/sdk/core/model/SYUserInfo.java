// Stand-in for the Shuyou channel SDK (com.shuyou.sdk), which can't be had here.
package com.shuyou.sdk.core.model;

public class SYUserInfo {

    private final String token;

    public SYUserInfo(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
