package com.hdyysdk.gamesdk.listener;

/** Stand-in for the Hdyy game SDK (a Huo SDK build)'s init listener (com.hdyysdk.gamesdk). */
public interface OnInitSdkListener {

    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
