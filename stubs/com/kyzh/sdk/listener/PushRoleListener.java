// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its PushRole listener.
package com.kyzh.sdk.listener;

public interface PushRoleListener {
    void success();

    void error(String msg);
}
