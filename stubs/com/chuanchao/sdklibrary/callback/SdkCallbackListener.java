// Stand-in for the ChuangChao channel SDK (com.chuanchao.sdklibrary), which can't be had here: its result listener.
package com.chuanchao.sdklibrary.callback;

public interface SdkCallbackListener<T> {
    void callback(int code, T response);

    void error(int code, String msg);
}
