// Stand-in for the TianYu channel SDK (com.tygrm.sdk), which can't be had here.
package com.tygrm.sdk.cb;

public interface ITYRBackCallBack {
    /** The channel shows its own exit view. */
    void onChannelExcit();

    /** The game handles the exit. */
    void onGameExcit();
}
