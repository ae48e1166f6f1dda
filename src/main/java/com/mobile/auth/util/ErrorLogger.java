package com.mobile.auth.util;

import android.util.Log;

public class ErrorLogger {
    private static final String TAG = "MobileAuth";

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
