// Stand-in for the HunLuo channel SDK (com.hl.sdklibrary), which can't be had here: its log.
package com.hl.sdklibrary.tools;

import android.util.Log;

public class LoggerUtils {

    public static void i(String msg) {
        Log.i("hlsdk", msg);
    }
}
