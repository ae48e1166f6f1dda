package com.huosdk.gamesdk.listener;

/** Stand-in for the Huo game SDK's role submit callback (com.huosdk.gamesdk). */
public interface SubmitRoleInfoCallBack {

    void submitSuccess();

    void submitFail(String msg);
}
