package com.sina.weibo.sdk.auth;

/** Stand-in for the Weibo SDK (com.sina.weibo.sdk), which can't be had here: a signed-in user's token. */
public class Oauth2AccessToken {

    private final String uid;
    private final String token;

    public Oauth2AccessToken(String uid, String token) {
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
