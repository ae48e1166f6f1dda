package com.mchsdk.paysdk.utils;

import android.content.Intent;

/**
 * Stand-in for the MC channel SDK's screenshot helper (com.mchsdk.paysdk.utils), which takes the
 * result of the screen-capture request. There is no screen capture here: the result is dropped.
 */
public class ScreenshotUtils {
    private static final ScreenshotUtils INSTANCE = new ScreenshotUtils();

    public static ScreenshotUtils getInstance() {
        return INSTANCE;
    }

    public void ActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
