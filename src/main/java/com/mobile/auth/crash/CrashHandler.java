package com.mobile.auth.crash;

import android.os.Looper;
import android.util.Log;

import com.mobile.auth.crash2.CrashCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Replaces the default uncaught-exception handler and decides for each crash whether it belongs to
 * the app's listed packages by running StackFilter on the stack trace text. An app crash on the
 * main thread goes to the CrashController when that is enabled, otherwise to the CrashCallback,
 * and the previous handler is not called. Every other crash reaches the previous handler. An app
 * crash off the main thread is first reported when the controller is disabled.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;
    public StackFilter filter = new StackFilter();
    public CrashController handler;
    public List<String> packageWhitelist;
    public List<String> exclude;
    public CrashCallback reporter;

    public CrashHandler(CrashController crashController, List<String> packageWhitelist, List<String> exclude) {
        this.handler = crashController;
        this.packageWhitelist = packageWhitelist;
        this.exclude = exclude;
    }

    /**
     * Saves the existing default before replacing it, so crashes not consumed here are still
     * passed on to it.
     */
    public void install() {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            // Compares thread ids to tell whether the crash happened on the main looper's thread.
            boolean isMainThread = Looper.getMainLooper().getThread().getId() == thread.getId();
            // One random id links the onCrash call to either the controller's extras or the crash
            // report for the same crash.
            String uuid = UUID.randomUUID().toString();
            String stackTraceString = Log.getStackTraceString(throwable);
            boolean isAppException = this.filter.isAppException(stackTraceString, this.packageWhitelist, this.exclude);
            if (isMainThread && isAppException) {
                // handled here; the previous handler is not invoked
                if (this.reporter != null) {
                    this.reporter.onCrash(thread.getName(), stackTraceString, uuid, true, "java");
                }
                Map<String, String> extras = new HashMap<>(1);
                extras.put("uuid", uuid);
                // handler is used without a null check; if it throws, the catch below prints the
                // error and the crash falls through to the previous handler.
                if (this.handler.isHandlerEnabled()) {
                    this.handler.handleException(thread, throwable, extras);
                    return;
                }
                if (this.reporter != null) {
                    this.reporter.reportCrash(Log.getStackTraceString(throwable), uuid);
                }
                return;
            } else if (isAppException && !this.handler.isHandlerEnabled() && this.reporter != null) {
                this.reporter.onCrash(thread.getName(), stackTraceString, uuid, false, "java");
                this.reporter.reportCrash(stackTraceString, uuid);
            }
        } catch (Exception e) {
            // Any failure while classifying or reporting is printed, and the crash still goes on
            // to the previous handler.
            e.printStackTrace();
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
