package com.mobile.auth.crash;

import java.util.Map;

/**
 * 在子线程中把异常交给崩溃处理器
 */
public class CrashReportRunnable implements Runnable {
    private final CrashController controller;
    private final Thread thread;
    private final Throwable throwable;
    private final Map<String, String> extras;

    public CrashReportRunnable(CrashController controller, Thread thread, Throwable throwable, Map<String, String> extras) {
        this.controller = controller;
        this.thread = thread;
        this.throwable = throwable;
        this.extras = extras;
    }

    @Override
    public void run() {
        controller.reportException(thread, throwable, extras);
    }
}
