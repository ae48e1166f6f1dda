package com.yiniu.sdk.tools;

import android.util.Log;

/** Stand-in for the YiNiu channel SDK's log helper (com.yiniu.sdk.tools). */
public class MCLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
