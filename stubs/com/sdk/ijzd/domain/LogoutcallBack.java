package com.sdk.ijzd.domain;

/** Stand-in for the XiaoZhi SDK's logout result (com.sdk.ijzd, a Wancms SDK build). */
public class LogoutcallBack extends com.wancms.sdk.domain.LogoutcallBack {
}
