// Stand-in for the Kyzh channel SDK, second edition (com.kyzh.sdk2), which can't be had here: its init listener.
package com.kyzh.sdk2.listener;

public interface InitListener {
    void success();

    void error();
}
