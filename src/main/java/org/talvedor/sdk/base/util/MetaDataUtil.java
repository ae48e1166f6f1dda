package org.talvedor.sdk.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取AndroidManifest中的meta-data：渠道号和各渠道的参数
 */
public class MetaDataUtil {

    public static final String CHANNEL_ID = "POLY_CHANNEL_ID";

    public static int getChannelId(Context context) {
        return getMetaDataIntValue(context, CHANNEL_ID);
    }

    public static String getMetaDataValue(Context context, String key) {
        Object value = getMetaData(context, key);
        return value == null ? null : String.valueOf(value);
    }

    public static int getMetaDataIntValue(Context context, String key) {
        Object value = getMetaData(context, key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            Logger.e("meta-data " + key + " is not a number: " + value);
            return 0;
        }
    }

    private static Object getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            return bundle == null ? null : bundle.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("meta-data " + key + " not found");
            return null;
        }
    }
}
