package com.hdyysdk.gamesdk.listener;

import com.hdyysdk.gamesdk.model.LoginErrorMsg;
import com.hdyysdk.gamesdk.model.LogincallBack;

import standin.HuoWancmsSdk;

/** Stand-in for the Hdyy game SDK (a Huo SDK build)'s login listener (com.hdyysdk.gamesdk). */
public interface OnLoginListener extends HuoWancmsSdk.LoginListener<LogincallBack, LoginErrorMsg> {
}
