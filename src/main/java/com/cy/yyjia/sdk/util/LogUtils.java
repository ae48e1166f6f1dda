package com.cy.yyjia.sdk.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "yyjia_sdk";

    // 是否输出日志
    public static boolean logEnabled = false;
    // 是否输出调试日志
    public static boolean debugLogcat = false;

    public static void log(String msg) {
        info(msg);
    }

    public static void debug(String msg) {
        if (logEnabled || debugLogcat) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (logEnabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        if (logEnabled) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (logEnabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void logError(String msg) {
        error(msg);
    }
}
