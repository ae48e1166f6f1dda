package com.wancms.sdk.domain;

/** Stand-in for the Wancms SDK's logout result (com.wancms.sdk). */
public class LogoutcallBack {
}
