// Stand-in for the YW channel SDK (com.ywsdk.sdk), which can't be had here.
package com.ywsdk.sdk.listener;

public interface OnExitCallback {
    void success();

    void fail();
}
