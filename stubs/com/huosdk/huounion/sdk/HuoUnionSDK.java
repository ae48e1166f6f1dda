package com.huosdk.huounion.sdk;

import android.app.Application;
import android.content.Context;

/** Stand-in for the Huo union SDK's application hooks (com.huosdk.huounion.sdk): they hand the SDK the application. */
public class HuoUnionSDK {

    private static HuoUnionSDK instance;

    public static synchronized HuoUnionSDK getInstance() {
        if (instance == null) {
            instance = new HuoUnionSDK();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        HuoUnionHelper.getInstance().session().attach(base);
    }

    public void onAppCreate(Application application) {
        HuoUnionHelper.getInstance().session().attach(application);
    }
}
