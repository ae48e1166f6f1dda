// Stand-in for the KZD channel SDK (com.kzd.sdk), which can't be had here: its login listener.
package com.kzd.sdk.callback;

public interface KZD_OnLoginListener {
    void onLoginSuccess(String uid, String token);

    void onLoginSwitch(int code);

    void onLoginCancel();

    void onLoginError(String code);
}
