package com.mobile.auth.loader;

import android.content.Context;

/**
 * 应用 Context，供 {@link ClassLoadChecker} 加载类
 */
public class ContextHolder {

    public static volatile Context context;
}
