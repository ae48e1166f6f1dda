// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its ChangeAccount listener.
package com.kyzh.sdk.listener;

public interface ChangeAccountListener {
    void success(String token, String uid);

    void error(String msg);
}
