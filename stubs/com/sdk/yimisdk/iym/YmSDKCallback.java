// Stand-in for the YiMi channel SDK (com.sdk.yimisdk), which can't be had here: its result callback.
package com.sdk.yimisdk.iym;

public interface YmSDKCallback {
    void onSuccess(String result);

    void onFailure(int code, String msg);
}
