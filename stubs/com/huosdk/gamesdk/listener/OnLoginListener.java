package com.huosdk.gamesdk.listener;

import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;

/** Stand-in for the Huo game SDK's login listener (com.huosdk.gamesdk). */
public interface OnLoginListener {

    void loginSuccess(LogincallBack callBack);

    void loginError(LoginErrorMsg errorMsg);
}
