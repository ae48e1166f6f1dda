package com.game.sdk.domain;

/** Stand-in for the Huo game SDK 7's login error (com.game.sdk). */
public class LoginErrorMsg {

    public int code;
    public String msg;

    public LoginErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
