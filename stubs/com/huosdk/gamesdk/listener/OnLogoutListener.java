package com.huosdk.gamesdk.listener;

/** Stand-in for the Huo game SDK's logout listener (com.huosdk.gamesdk); type 2 is a switch of account. */
public interface OnLogoutListener {

    void logoutSuccess(int type, String code, String msg);

    void logoutError(int type, String code, String msg);
}
