package com.talvedor.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备与应用信息
 */
public class DeviceUtil {

    /** 应用版本名 */
    public static String getVersionName() {
        Context context = MResource.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** 设备标识 */
    public static String getDeviceId() {
        Context context = MResource.getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return MyUtil.isEmpty(id) ? Build.FINGERPRINT : id;
    }
}
