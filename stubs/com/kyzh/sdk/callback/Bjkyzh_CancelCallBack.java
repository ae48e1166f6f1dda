// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its logout / exit callback.
package com.kyzh.sdk.callback;

public interface Bjkyzh_CancelCallBack {
    void cancelSuccess();

    void cancelError();
}
