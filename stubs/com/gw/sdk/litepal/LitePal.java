// Stand-in for the Guowan channel SDK's database library (com.gw.sdk.litepal), which can't be had here.
package com.gw.sdk.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
