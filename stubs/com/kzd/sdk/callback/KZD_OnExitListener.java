// Stand-in for the KZD channel SDK (com.kzd.sdk), which can't be had here: its exit listener.
package com.kzd.sdk.callback;

public interface KZD_OnExitListener {
    void onExitConfirm();

    void onExitCancel();
}
