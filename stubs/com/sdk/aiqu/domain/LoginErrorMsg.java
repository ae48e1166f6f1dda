package com.sdk.aiqu.domain;

/** Stand-in for the Aiqu SDK's login error (com.sdk.aiqu, a Wancms SDK build). */
public class LoginErrorMsg extends com.wancms.sdk.domain.LoginErrorMsg {
}
