package com.game.sdk.listener;

import standin.HuoSdk;

/** Stand-in for the Huo game SDK 7's init listener (com.game.sdk). */
public interface OnInitSdkListener extends HuoSdk.InitListener {
}
