// Stand-in for the HaoChen channel SDK (com.haochen.sdk), which can't be had here: its result callback.
package com.haochen.sdk.callback;

import android.os.Bundle;

public interface BaseGameSDKCallback {
    void onSuccess(int resultCode, Bundle extra);

    void onFailure(int errorCode, String extra);
}
