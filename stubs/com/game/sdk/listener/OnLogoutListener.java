package com.game.sdk.listener;

/** Stand-in for the Huo game SDK 7 (com.game.sdk)'s logout listener (com.game.sdk); type 2 is a switch of account. */
public interface OnLogoutListener {

    void logoutSuccess(int type, String code, String msg);

    void logoutError(int type, String code, String msg);
}
