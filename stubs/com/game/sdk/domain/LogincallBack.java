package com.game.sdk.domain;

/** Stand-in for the Huo game SDK 7's login result (com.game.sdk). */
public class LogincallBack {

    public String mem_id;
    public String user_token;
    public AuthInfo authInfo;

    public LogincallBack(String memId, String userToken) {
        mem_id = memId;
        user_token = userToken;
        authInfo = new AuthInfo(memId);
    }
}
