package com.hdyysdk.gamesdk.listener;

/** Stand-in for the Hdyy game SDK (a Huo SDK build)'s logout listener (com.hdyysdk.gamesdk); type 2 is a switch of account. */
public interface OnLogoutListener {

    void logoutSuccess(int type, String code, String msg);

    void logoutError(int type, String code, String msg);
}
