// Stand-in for the Kyzh channel SDK, second edition (com.kyzh.sdk2), which can't be had here: the listener
// that its guest login and its role report answer.
package com.kyzh.sdk2.listener;

public interface GuestLoginListener {
    void success();

    void error(String msg);
}
