package com.talvedor.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 本地存储
 */
public class PreferenceUtil {

    private static final String NAME = "xxy_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }
}
