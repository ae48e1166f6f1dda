// Stand-in for the SboRan channel SDK (com.sboran.game.sdk), which can't be had here: its application-side start, which has
// nothing to set up here.
package com.sboran.game.sdk.util;

import android.app.Application;

public class SboRanApplicationUtils {

    public static void onCreate(Application application) {
    }
}
