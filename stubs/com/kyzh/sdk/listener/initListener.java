// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its init listener.
package com.kyzh.sdk.listener;

public interface initListener {
    void success();

    void error();
}
