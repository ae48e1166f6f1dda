// Stand-in for the Guowan channel SDK's utilities (com.gw.sdk.utils), which can't be had here.
package com.gw.sdk.utils;

import android.content.Context;

import java.io.File;

public class CommonUtil {

    public static String folderPath;

    /** The SDK's working folder under the app's files. */
    public static void initFolderPath(Context context) {
        File folder = new File(context.getFilesDir(), "gwsdk");
        folder.mkdirs();
        folderPath = folder.getAbsolutePath();
    }
}
