package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the privacy agreement callback (1 = agreed). */
public interface PrivacyCallback {
    void userPrivacy(int result);
}
