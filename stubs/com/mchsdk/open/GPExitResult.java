package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the exit dialog's result (-2 = exit the game). */
public class GPExitResult {
    public int mResultCode;
}
