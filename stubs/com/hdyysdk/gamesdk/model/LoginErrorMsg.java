package com.hdyysdk.gamesdk.model;

/** Stand-in for the Hdyy game SDK's login error (com.hdyysdk.gamesdk, a Huo SDK build): as the Huo SDK's. */
public class LoginErrorMsg extends com.huosdk.gamesdk.model.LoginErrorMsg {

    public LoginErrorMsg(int code, String msg) {
        super(code, msg);
    }
}
