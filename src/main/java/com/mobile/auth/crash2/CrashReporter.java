/*
 * Process-wide singleton that sets up crash capture: init builds a CrashController and installs a
 * CrashHandler over it, and the setters then push a version provider and a callback into those two
 * objects. setVersionProvider and reportException do nothing before init, and setCallback only
 * reaches objects that already exist, so init must run first. Whether version updates and manual
 * reports reach CrashApi depends on the shared ClassLoadChecker.loaded flag.
 */
package com.mobile.auth.crash2;

import android.content.Context;
import android.os.Bundle;

import com.mobile.auth.crash.CrashController;
import com.mobile.auth.crash.CrashHandler;
import com.mobile.auth.crash.CrashReportRunnable;
import com.mobile.auth.loader.ClassLoadChecker;
import com.uc.crashsdk.export.CrashApi;

import java.util.List;
import java.util.Map;

public class CrashReporter {
    public CrashHandler reporter = null;
    public CrashController crashController;
    public volatile static CrashReporter instance;

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String version, List<String> initiativeModePkgName, List<String> nativeCrashPkg, List<String> unCaughtPkg) {
        // 初始化,操作其他的crash sdk
        crashController = new CrashController();
        crashController.init(context, version, initiativeModePkgName, nativeCrashPkg, unCaughtPkg);
        // On a repeated init, the previous handler's defaultHandler is put back as the process
        // default before the new CrashHandler is created and installed.
        if (reporter != null && reporter.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(reporter.defaultHandler);
        }
        reporter = new CrashHandler(crashController, initiativeModePkgName, nativeCrashPkg);
        reporter.install();
    }

    public void setVersionProvider(VersionProvider provider) {
        if (crashController != null) {
            crashController.versionProvider = provider;
            Bundle bundle = new Bundle();
            // The bundle is built from the provider just stored, so a null provider yields an
            // empty bundle.
            VersionProvider current = crashController.versionProvider;
            if (current != null) {
                bundle.putString("mVersion", current.getVersion());
            }
            if (ClassLoadChecker.loaded) {
                CrashApi.getInstance().updateVersionInfo(bundle);
            }
        }
    }

    public void setCallback(CrashCallback callback) {
        if (reporter != null) {
            // The same callback is given to both the handler and the controller.
            reporter.reporter = callback;
        }
        if (crashController != null) {
            crashController.callback = callback;
        }
    }

    public void reportException(Thread t, Throwable e, Map<String, String> ext) {
        if (crashController != null && ClassLoadChecker.loaded) {
            // Each report runs on a fresh thread, so the caller does not wait for it.
            new Thread(new CrashReportRunnable(crashController, t, e, ext)).start();
        }
    }

    public boolean isInitialized() {
        // Reports false before init has run.
        return crashController == null ? false : crashController.isInitialized();
    }
}
