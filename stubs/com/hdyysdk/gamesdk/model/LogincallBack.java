package com.hdyysdk.gamesdk.model;

/** Stand-in for the Hdyy game SDK's login result (com.hdyysdk.gamesdk, a Huo SDK build): as the Huo SDK's. */
public class LogincallBack extends com.huosdk.gamesdk.model.LogincallBack {

    public LogincallBack(String memId, String userToken) {
        super(memId, userToken);
    }
}
