package com.youyisdk.open;

/**
 * Stand-in for the youyi build of the MC channel SDK (com.youyisdk.open), which is the MC SDK
 * (com.mchsdk.open, see its stand-in) under its own account: the pay callback.
 */
public interface PayCallback extends com.mchsdk.open.PayCallback {
}
