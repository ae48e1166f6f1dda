package com.cy.yyjia.sdk.util;

import android.content.Context;

/**
 * 按名称获取资源 id
 */
public class ResourceUtil {

    public static int getIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getResourceId(Context context, String type, String name) {
        return getIdentifier(context, type, name);
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, "id", name);
    }

    public static int getLayout(Context context, String name) {
        return getIdentifier(context, "layout", name);
    }

    public static int getLayoutId(Context context, String name) {
        return getLayout(context, name);
    }

    public static int getDrawable(Context context, String name) {
        return getIdentifier(context, "drawable", name);
    }

    public static int getDrawableId(Context context, String name) {
        return getDrawable(context, name);
    }

    /**
     * 背景(颜色写成的 drawable)
     */
    public static int getBackground(Context context, String name) {
        return getDrawable(context, name);
    }

    public static int getStyle(Context context, String name) {
        return getIdentifier(context, "style", name);
    }

    /**
     * 按名称取字符串内容
     */
    public static String getString(Context context, String name) {
        return context.getString(getIdentifier(context, "string", name));
    }

    public static String getStringId(Context context, String name) {
        return getString(context, name);
    }
}
