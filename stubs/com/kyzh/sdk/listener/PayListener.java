// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its pay listener.
package com.kyzh.sdk.listener;

public interface PayListener {
    void success(String cpOrderId);

    void error(String msg);
}
