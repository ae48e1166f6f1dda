package com.sdk.ijzd.domain;

/** Stand-in for the XiaoZhi SDK's logout error (com.sdk.ijzd, a Wancms SDK build). */
public class LogoutErrorMsg extends com.wancms.sdk.domain.LogoutErrorMsg {
}
