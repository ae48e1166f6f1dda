/*
 * Builds a custom-scheme URI string from fixed scheme, host, path and action constants plus the
 * app name read from the given Context.
 */
package com.talvedor.sdk.config;

import android.content.Context;

import com.talvedor.sdk.utils.MyUtil;

public class AppBoxLoginConfig {
    private static final String HOST = "com.box.login";

    private static final String PATH = "auth";

    public static final String ACTION = "xxy.com.box.login.auth";

    private static final String SCHEME = "xxy";

    public static String getUri(Context context) {
        return SCHEME + "://" + HOST + "/" + PATH + "?action=" + ACTION + "&user_app_name=" + MyUtil.getAppName(context);
    }
}
