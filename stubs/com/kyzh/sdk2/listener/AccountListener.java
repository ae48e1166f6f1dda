// Stand-in for the Kyzh channel SDK, second edition (com.kyzh.sdk2), which can't be had here: its login listener.
package com.kyzh.sdk2.listener;

public interface AccountListener {
    void success(String token, String uid);

    void error(String msg);
}
