package com.vh.sdk.domain;

/** Stand-in for the VH SDK's logout result (com.vh.sdk, a Wancms SDK build). */
public class LogoutcallBack extends com.wancms.sdk.domain.LogoutcallBack {
}
