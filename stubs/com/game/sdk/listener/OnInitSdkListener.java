package com.game.sdk.listener;

/** Stand-in for the Huo game SDK 7 (com.game.sdk)'s init listener (com.game.sdk). */
public interface OnInitSdkListener {

    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
