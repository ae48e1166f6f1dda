package com.mobile.auth.gatewayauth;

import android.util.Log;

import com.mobile.auth.crash2.CrashReporter;

/**
 * 号码认证内部异常的处理：开启日志时打印，并交给崩溃上报
 */
public class ErrorReporter {
    private static final String TAG = "MobileAuth";
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    private static volatile boolean loggerEnable;

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public static void report(Throwable e) {
        if (loggerEnable) {
            Log.e(TAG, "号码认证内部异常", e);
        }
        try {
            CrashReporter.getInstance().reportException(Thread.currentThread(), e, null);
        } catch (Throwable ignored) {
            // 崩溃上报尚未初始化
        }
    }
}
