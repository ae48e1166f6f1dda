package com.wancms.sdk.domain;

/** Stand-in for the Wancms SDK's login error (com.wancms.sdk). */
public class LoginErrorMsg {

    public String msg;
}
