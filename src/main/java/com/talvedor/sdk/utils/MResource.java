package com.talvedor.sdk.utils;

import android.content.Context;

import com.talvedor.sdk.XXYApplication;

/**
 * 按名称查找资源 id（SDK 以资源名引用布局、控件、图片等）
 */
public class MResource {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null && XXYApplication.getInstance() != null) {
            sContext = XXYApplication.getInstance().getApplicationContext();
        }
        return sContext;
    }

    public static int getIdByName(String className, String name) {
        Context context = getContext();
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }

    public static int getLayoutId(String name) {
        return getIdByName("layout", name);
    }

    public static int getViewId(String name) {
        return getIdByName("id", name);
    }

    public static int getDrawableId(String name) {
        return getIdByName("drawable", name);
    }

    public static int getStringId(String name) {
        return getIdByName("string", name);
    }

    public static int getColorId(String name) {
        return getIdByName("color", name);
    }

    public static int getStyleId(String name) {
        return getIdByName("style", name);
    }
}
