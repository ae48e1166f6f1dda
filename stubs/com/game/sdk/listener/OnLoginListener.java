package com.game.sdk.listener;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;

/** Stand-in for the Huo game SDK 7 (com.game.sdk)'s login listener (com.game.sdk). */
public interface OnLoginListener {

    void loginSuccess(LogincallBack callBack);

    void loginError(LoginErrorMsg errorMsg);
}
