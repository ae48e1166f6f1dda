// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its pay result callback.
package com.kyzh.sdk.callback;

public interface Bjkyzh_PayResultCallBack {
    void paySuccess(String msg);

    void payError(String msg);

    void payCancel(String msg);

    void payNotConfigured(String msg);

    void payNoOldId(String msg);
}
