package com.vh.sdk.domain;

/** Stand-in for the VH SDK's logout error (com.vh.sdk, a Wancms SDK build). */
public class LogoutErrorMsg extends com.wancms.sdk.domain.LogoutErrorMsg {
}
