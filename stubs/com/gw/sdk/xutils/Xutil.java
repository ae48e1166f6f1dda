// Stand-in for the Guowan channel SDK's xUtils copy (com.gw.sdk.xutils), which can't be had here.
package com.gw.sdk.xutils;

import android.app.Application;

public class Xutil {

    public static class Ext {

        private static Application app;
        private static boolean debug;

        public static void init(Application application) {
            app = application;
        }

        public static void setDebug(boolean isDebug) {
            debug = isDebug;
        }
    }
}
