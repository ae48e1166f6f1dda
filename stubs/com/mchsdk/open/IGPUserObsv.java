package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the login observer. */
public interface IGPUserObsv {
    void onFinish(GPUserResult result);
}
