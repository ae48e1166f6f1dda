// Stand-in for the YW channel SDK (com.ywsdk.sdk), which can't be had here.
package com.ywsdk.sdk.listener;

public interface OnLoginCallback {
    void onLoginSuccess(LoginResultParam loginResultParam);

    void onLoginFailure(int code, String msg);
}
