package com.huosdk.gamesdk.listener;

/** Stand-in for the Huo game SDK's init listener (com.huosdk.gamesdk). */
public interface OnInitSdkListener {

    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
