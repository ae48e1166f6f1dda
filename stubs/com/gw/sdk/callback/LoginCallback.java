// Stand-in for the Guowan channel SDK (com.gw.sdk), which can't be had here.
package com.gw.sdk.callback;

public interface LoginCallback {
    void setLoginSuccess(String usertoken, int loginType);
}
