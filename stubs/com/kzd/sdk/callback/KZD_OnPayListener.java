// Stand-in for the KZD channel SDK (com.kzd.sdk), which can't be had here: its pay listener.
package com.kzd.sdk.callback;

public interface KZD_OnPayListener {
    void onPayingSuccess(String result);

    void onPayingError(String code);
}
