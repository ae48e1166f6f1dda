package com.mobile.auth.util;

import android.content.Context;

/**
 * 号码认证的本地存储
 */
public class PreferenceStore {
    private static final String NAME = "mobile_auth";

    public static void save(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
