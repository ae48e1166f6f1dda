package org.talvedor.sdk.base.support.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
        androidx.multidex.MultiDex.install(context);
    }
}
