package com.huosdk.gamesdk.listener;

import standin.HuoSdk;

/** Stand-in for the Huo game SDK's logout listener; type 1 is a logout from the float button, 2 a switch of account (com.huosdk.gamesdk). */
public interface OnLogoutListener extends HuoSdk.LogoutListener {
}
