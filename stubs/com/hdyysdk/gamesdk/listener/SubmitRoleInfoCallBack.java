package com.hdyysdk.gamesdk.listener;

/** Stand-in for the Hdyy game SDK (a Huo SDK build)'s role submit callback (com.hdyysdk.gamesdk). */
public interface SubmitRoleInfoCallBack {

    void submitSuccess();

    void submitFail(String msg);
}
