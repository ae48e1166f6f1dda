// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its Logout listener.
package com.kyzh.sdk.listener;

public interface LogoutListener {
    void success();

    void error(String msg);
}
