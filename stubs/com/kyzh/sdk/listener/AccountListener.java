// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its Account listener.
package com.kyzh.sdk.listener;

public interface AccountListener {
    void success(String token, String uid);

    void error(String msg);
}
