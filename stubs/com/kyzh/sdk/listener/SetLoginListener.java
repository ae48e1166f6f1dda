// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its login listener.
package com.kyzh.sdk.listener;

public interface SetLoginListener {
    void setLoginSuccess(String uid, String session);

    void setLoginError(String msg);
}
