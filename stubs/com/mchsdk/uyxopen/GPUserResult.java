package com.mchsdk.uyxopen;

/**
 * Stand-in for the 52uyx build of the MC channel SDK (com.mchsdk.uyxopen), which is the MC SDK
 * (com.mchsdk.open, see its stand-in) under its own account: the login result.
 */
public class GPUserResult extends com.mchsdk.open.GPUserResult {
    GPUserResult(com.mchsdk.open.GPUserResult result) {
        super(result);
    }
}
