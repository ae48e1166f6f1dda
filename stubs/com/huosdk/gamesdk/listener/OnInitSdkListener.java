package com.huosdk.gamesdk.listener;

import standin.HuoSdk;

/** Stand-in for the Huo game SDK's init listener (com.huosdk.gamesdk). */
public interface OnInitSdkListener extends HuoSdk.InitListener {
}
