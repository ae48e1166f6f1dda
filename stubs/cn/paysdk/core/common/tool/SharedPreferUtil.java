// Stand-in for the Panda pay SDK (cn.paysdk.core), which can't be had here.
package cn.paysdk.core.common.tool;

import android.content.Context;

public class SharedPreferUtil {

    public static void write(Context context, String key, String value) {
        context.getSharedPreferences("paysdk", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
