// Stand-in for the QunHei channel SDK (com.qunhei.qhlibrary), which can't be had here.
package com.qunhei.qhlibrary.callback;

public interface SdkCallbackListener<T> {
    void onSuccess(T data);

    void onFailure(int code, String msg);
}
