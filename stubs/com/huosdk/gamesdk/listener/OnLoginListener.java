package com.huosdk.gamesdk.listener;

import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;

import standin.HuoWancmsSdk;

/** Stand-in for the Huo game SDK's login listener (com.huosdk.gamesdk). */
public interface OnLoginListener extends HuoWancmsSdk.LoginListener<LogincallBack, LoginErrorMsg> {
}
