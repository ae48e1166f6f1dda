package com.talvedor.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听应用进入前台、后台以及所有页面销毁
 */
public class AppMonitor implements Application.ActivityLifecycleCallbacks {

    public interface Callback {
        void onAppForeground();

        void onAppBackground();

        void onAppUIDestroyed();
    }

    private static final AppMonitor instance = new AppMonitor();
    private final List<Callback> callbacks = new ArrayList<>();
    private int startedCount;
    private int createdCount;
    private boolean initialized;

    public static AppMonitor get() {
        return instance;
    }

    public void initialize(Application application) {
        if (!initialized) {
            initialized = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void register(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onAppForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onAppBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (--createdCount == 0) {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onAppUIDestroyed();
            }
        }
    }
}
