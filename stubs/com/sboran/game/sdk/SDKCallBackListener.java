// Stand-in for the SboRan channel SDK (com.sboran.game.sdk), which can't be had here: its result listener.
package com.sboran.game.sdk;

public interface SDKCallBackListener {
    void callBack(int code, String msg);
}
