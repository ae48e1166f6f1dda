package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the real-name result callback. */
public interface RealNameAuthenticationCallback {
    void authenticationResult(AuthenticationResult result);
}
