package com.sdk.ijzd.domain;

/** Stand-in for the XiaoZhi SDK's login error (com.sdk.ijzd, a Wancms SDK build). */
public class LoginErrorMsg extends com.wancms.sdk.domain.LoginErrorMsg {
}
