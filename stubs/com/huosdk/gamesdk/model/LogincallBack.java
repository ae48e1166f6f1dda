package com.huosdk.gamesdk.model;

/** Stand-in for the Huo game SDK's login result (com.huosdk.gamesdk). */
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
