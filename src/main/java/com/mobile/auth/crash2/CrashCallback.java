package com.mobile.auth.crash2;

/**
 * 崩溃通知与上报
 */
public interface CrashCallback {

    /**
     * @param type 崩溃类型，如 java
     */
    void onCrash(String threadName, String stackTrace, String uuid, boolean isMainThread, String type);

    /**
     * 崩溃处理器不可用时由回调上报
     */
    void reportCrash(String stackTrace, String uuid);
}
