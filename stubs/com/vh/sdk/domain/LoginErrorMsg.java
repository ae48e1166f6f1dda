package com.vh.sdk.domain;

/** Stand-in for the VH SDK's login error (com.vh.sdk, a Wancms SDK build). */
public class LoginErrorMsg extends com.wancms.sdk.domain.LoginErrorMsg {
}
