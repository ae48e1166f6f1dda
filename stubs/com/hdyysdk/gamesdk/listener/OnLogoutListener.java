package com.hdyysdk.gamesdk.listener;

import standin.HuoSdk;

/** Stand-in for the Hdyy game SDK (a Huo SDK build)'s logout listener; type 1 is a logout from the float button, 2 a switch of account (com.hdyysdk.gamesdk). */
public interface OnLogoutListener extends HuoSdk.LogoutListener {
}
