package com.mobile.auth.crash;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.mobile.auth.crash2.CrashCallback;
import com.mobile.auth.crash2.VersionProvider;
import com.mobile.auth.loader.ClassLoadChecker;
import com.uc.crashsdk.export.CrashApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 崩溃处理器：把崩溃与主动上报的异常交给 UC 崩溃 SDK，SDK 不可加载时不启用
 */
public class CrashController extends ClassLoadChecker {
    public VersionProvider versionProvider;
    public CrashCallback callback;
    private volatile boolean initialized;
    private String version;

    @Override
    public String getDelegateClassName() {
        return "com.uc.crashsdk.export.CrashApi";
    }

    public void init(Context context, String version, List<String> initiativeModePkgName, List<String> nativeCrashPkg,
            List<String> unCaughtPkg) {
        this.version = version;
        if (!Boolean.TRUE.equals(loaded)) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("mVersion", version);
        args.putStringArrayList("initiativeModePkgName", toArrayList(initiativeModePkgName));
        args.putStringArrayList("nativeCrashPkg", toArrayList(nativeCrashPkg));
        args.putStringArrayList("unCaughtPkg", toArrayList(unCaughtPkg));
        CrashApi.createInstance(context, args);
        initialized = true;
    }

    private static ArrayList<String> toArrayList(List<String> list) {
        return list == null ? new ArrayList<String>() : new ArrayList<String>(list);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isHandlerEnabled() {
        return initialized;
    }

    /**
     * 未捕获的崩溃
     */
    public void handleException(Thread thread, Throwable throwable, Map<String, String> extras) {
        writeLog("crash", thread, throwable, extras);
    }

    /**
     * 主动上报的异常
     */
    public void reportException(Thread thread, Throwable throwable, Map<String, String> extras) {
        writeLog("exception", thread, throwable, extras);
    }

    private void writeLog(String category, Thread thread, Throwable throwable, Map<String, String> extras) {
        if (!initialized) {
            return;
        }
        StringBuffer log = new StringBuffer();
        log.append("version: ").append(versionProvider != null ? versionProvider.getVersion() : version).append('\n');
        log.append("thread: ").append(thread != null ? thread.getName() : "").append('\n');
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                log.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
            }
        }
        log.append(Log.getStackTraceString(throwable));
        CrashApi.getInstance().generateCustomLog(log, category);
    }
}
