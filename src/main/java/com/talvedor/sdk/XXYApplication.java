/*
 * Holds one application object and one database helper in static fields, both set in onCreate. It
 * also registers a lifecycle callback that cancels any pending toast when the app goes to the
 * background or its UI is destroyed. The static accessors return these values only after onCreate
 * has run.
 */
package com.talvedor.sdk;

import android.database.sqlite.SQLiteDatabase;

import androidx.multidex.MultiDexApplication;

import com.talvedor.sdk.db.DBDownManagerHelper;
import com.talvedor.sdk.utils.AppMonitor;
import com.talvedor.sdk.utils.ToastUtils;

public class XXYApplication extends MultiDexApplication {

    private static XXYApplication xxyApplication;
    private static DBDownManagerHelper helper;

    @Override
    public void onCreate() {
        super.onCreate();
        xxyApplication = this;
        initDb();

        AppMonitor.get().initialize(this);
        AppMonitor.get().register(new AppMonitor.Callback() {
            @Override
            public void onAppForeground() {
            }

            @Override
            public void onAppBackground() {
                ToastUtils.cancelToast();
            }

            @Override
            public void onAppUIDestroyed() {
                ToastUtils.cancelToast();
            }
        });
    }

    public static XXYApplication getInstance() {
        return xxyApplication;
    }

    private void initDb() {
        helper = new DBDownManagerHelper(this);
    }

    public static SQLiteDatabase getDbHelper() {
        // helper stays null until onCreate has called initDb.
        return helper.getWritableDatabase();
    }

}
