package com.wancms.sdk.domain;

/** Stand-in for the Wancms SDK's logout error (com.wancms.sdk). */
public class LogoutErrorMsg {
}
