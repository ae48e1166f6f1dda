package com.quicksdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the QuickSDK host's plug-in calls (the host can't be had here): it logs the call. */
public class Extend {

    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public void callPlugin(Activity activity, int funcType, Object... params) {
        Log.d("QuickSDK", "callPlugin " + funcType);
    }
}
