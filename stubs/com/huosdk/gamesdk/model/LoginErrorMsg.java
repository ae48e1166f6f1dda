package com.huosdk.gamesdk.model;

/** Stand-in for the Huo game SDK's login error (com.huosdk.gamesdk). */
public class LoginErrorMsg {

    public int code;
    public String msg;

    public LoginErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
