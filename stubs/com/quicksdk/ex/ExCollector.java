package com.quicksdk.ex;

import android.util.Log;

/** Stand-in for the QuickSDK host's error collector (the host can't be had here): it logs the error. */
public class ExCollector {

    public static void reportError(Throwable t, ExNode node) {
        Log.e("QuickSDK", "error at " + node, t);
    }
}
