package com.hdyysdk.gamesdk.listener;

import com.hdyysdk.gamesdk.model.LoginErrorMsg;
import com.hdyysdk.gamesdk.model.LogincallBack;

/** Stand-in for the Hdyy game SDK (a Huo SDK build)'s login listener (com.hdyysdk.gamesdk). */
public interface OnLoginListener {

    void loginSuccess(LogincallBack callBack);

    void loginError(LoginErrorMsg errorMsg);
}
