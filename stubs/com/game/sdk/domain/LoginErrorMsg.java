package com.game.sdk.domain;

/** Stand-in for the Huo game SDK 7's login error (com.game.sdk): as the Huo SDK's. */
public class LoginErrorMsg extends com.huosdk.gamesdk.model.LoginErrorMsg {

    public LoginErrorMsg(int code, String msg) {
        super(code, msg);
    }
}
