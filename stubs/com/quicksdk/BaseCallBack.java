package com.quicksdk;

/** Stand-in for the QuickSDK host (which loads channel plug-ins and can't be had here): called members only. */
public interface BaseCallBack {

    void onSuccess(Object... params);
}
