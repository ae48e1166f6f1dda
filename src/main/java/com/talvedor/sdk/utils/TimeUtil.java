/*
 * Converts Unix time in whole seconds, kept as strings, to and from formatted date text.
 */
package com.talvedor.sdk.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Integer division drops the milliseconds, so 1500 ms becomes "1".
     */
    public static String getNowTimeStamp(){
        String nowTimeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        return nowTimeStamp;
    }

    public static String TimeStamp2Date(String timestampString,String formats){
        String format = "yyyy-MM-dd HH:mm:ss";
        if (!TextUtils.isEmpty(formats)) {
            format = formats;
        }
        // Seconds become milliseconds for Date, so "90" gives 90000; a null or non-numeric string
        // throws NumberFormatException, and the text uses the device's default time zone.
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String date = new SimpleDateFormat(format, Locale.CHINA).format(new Date(timestamp));
        return date;
    }
}
