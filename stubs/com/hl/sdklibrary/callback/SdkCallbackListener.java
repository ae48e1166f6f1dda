// Stand-in for the HunLuo channel SDK (com.hl.sdklibrary), which can't be had here: its result listener.
package com.hl.sdklibrary.callback;

public interface SdkCallbackListener<T> {
    void callback(int code, T response);
}
