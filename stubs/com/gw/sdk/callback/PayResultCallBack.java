// Stand-in for the Guowan channel SDK (com.gw.sdk), which can't be had here.
package com.gw.sdk.callback;

public interface PayResultCallBack {
    void paySuccess(String msg);

    void payError(String msg);
}
