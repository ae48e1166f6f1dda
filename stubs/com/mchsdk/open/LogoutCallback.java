package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the logout callback ("1" = logged out). */
public interface LogoutCallback {
    void logoutResult(String result);
}
