package com.yiniu.sdk.tools;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the YiNiu channel SDK's toast helper (com.yiniu.sdk.tools), on the context the SDK was started with. */
public class ToastUtil {
    static Context context;

    public static void init(Context context) {
        ToastUtil.context = context.getApplicationContext();
    }

    public static void show(String msg) {
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
