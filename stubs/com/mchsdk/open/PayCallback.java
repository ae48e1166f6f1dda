package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the pay callback ("0" = paid). */
public interface PayCallback {
    void callback(String errorCode);
}
