// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its role report callback.
package com.kyzh.sdk.callback;

public interface Bjkyzh_PostRolesCallBack {
    void postSuccess(String msg);

    void postError(String msg);
}
