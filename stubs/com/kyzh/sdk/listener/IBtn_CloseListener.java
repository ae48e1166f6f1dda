// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: told when the login dialog closes.
package com.kyzh.sdk.listener;

public interface IBtn_CloseListener {
    void dialogDis(String msg);
}
