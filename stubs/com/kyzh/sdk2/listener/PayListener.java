// Stand-in for the Kyzh channel SDK, second edition (com.kyzh.sdk2), which can't be had here: its pay listener.
package com.kyzh.sdk2.listener;

public interface PayListener {
    void success(String orderId);

    void error(String msg);
}
