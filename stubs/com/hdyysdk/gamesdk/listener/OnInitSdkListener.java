package com.hdyysdk.gamesdk.listener;

import standin.HuoSdk;

/** Stand-in for the Hdyy game SDK (a Huo SDK build)'s init listener (com.hdyysdk.gamesdk). */
public interface OnInitSdkListener extends HuoSdk.InitListener {
}
