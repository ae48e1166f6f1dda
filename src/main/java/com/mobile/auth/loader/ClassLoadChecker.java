/*
 * Records once for the whole process whether a delegate class, named by a subclass, can be loaded
 * through the held context's class loader.
 */
package com.mobile.auth.loader;

import android.content.Context;
import android.util.Log;

public abstract class ClassLoadChecker {

    public static final String TAG = "com.nirvana.tools.core.BaseDelegate";

    // 委托类是否可加载，null 表示尚未检查
    public static volatile Boolean loaded = null;

    public abstract String getDelegateClassName();

    public ClassLoadChecker() {
        // The flag is static and shared by every subclass, so only the first constructor that runs
        // with a non-null context does the check, and later ones keep its result. While
        // ContextHolder.context is null nothing is recorded, and the next construction tries
        // again.
        if (loaded == null) {
            Context context = ContextHolder.context;
            if (context != null) {
                try {
                    context.getClassLoader().loadClass(getDelegateClassName());
                    loaded = true;
                } catch (ClassNotFoundException e) {
                    Log.d(TAG, "Load class " + getDelegateClassName() + " failed!");
                    loaded = false;
                }
            }

        }
    }
}
