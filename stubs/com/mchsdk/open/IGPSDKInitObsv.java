package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the init observer (1 = success). */
public interface IGPSDKInitObsv {
    void onInitFinish(int result);
}
