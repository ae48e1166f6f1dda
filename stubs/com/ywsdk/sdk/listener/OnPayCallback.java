// Stand-in for the YW channel SDK (com.ywsdk.sdk), which can't be had here.
package com.ywsdk.sdk.listener;

public interface OnPayCallback {
    void paySuccess(int code);

    void payError(int code, String msg);
}
