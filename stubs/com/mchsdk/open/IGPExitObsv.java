package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the exit dialog observer. */
public interface IGPExitObsv {
    void onExitFinish(GPExitResult result);
}
