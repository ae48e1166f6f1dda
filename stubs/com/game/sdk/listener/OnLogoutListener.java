package com.game.sdk.listener;

import standin.HuoSdk;

/** Stand-in for the Huo game SDK 7's logout listener; type 1 is a logout from the float button, 2 a switch of account (com.game.sdk). */
public interface OnLogoutListener extends HuoSdk.LogoutListener {
}
