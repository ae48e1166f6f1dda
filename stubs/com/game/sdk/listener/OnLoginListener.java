package com.game.sdk.listener;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;

import standin.HuoWancmsSdk;

/** Stand-in for the Huo game SDK 7's login listener (com.game.sdk). */
public interface OnLoginListener extends HuoWancmsSdk.LoginListener<LogincallBack, LoginErrorMsg> {
}
