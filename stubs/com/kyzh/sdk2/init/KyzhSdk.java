// Stand-in for the Kyzh channel SDK, second edition (com.kyzh.sdk2), which can't be had here: its
// application-side start, which has nothing to set up here.
package com.kyzh.sdk2.init;

import android.app.Application;

public class KyzhSdk {

    public static void init(Application application) {
    }
}
