// Stand-in for the ZhongTui channel SDK (com.zhongtui.sdk), which can't be had here.
package com.zhongtui.sdk.callback;

public interface LoginCallback {
    void onLoginSucceed(String userID, String token);

    void onLoginFailed(String message);
}
