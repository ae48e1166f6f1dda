// Stand-in for the ZhongTui channel SDK (com.zhongtui.sdk), which can't be had here.
package com.zhongtui.sdk.callback;

public interface InitCallback {
    void onInitSucceed();

    void onInitFailed(String message);
}
