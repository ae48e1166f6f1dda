// Stand-in for the 8U channel SDK (com.junyu.sdk), which can't be had here: the factory that its plug-ins are made by,
// which has no plug-ins to make here.
package com.junyu.sdk;

import android.app.Application;

public class ReflectFactory {

    private static final ReflectFactory INSTANCE = new ReflectFactory();

    public static ReflectFactory getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
    }
}
