package com.uc.crashsdk.export;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the UC crash SDK (com.uc.crashsdk), which can't be had here: keeps each log that it is
 * handed as a file under the app's files dir (crashsdk/logs/), headed by the version info it was given.
 */
public class CrashApi {

    private static CrashApi instance;

    private final File logDir;
    private Bundle versionInfo;

    private CrashApi(Context context, Bundle args) {
        logDir = new File(context.getFilesDir(), "crashsdk/logs");
        versionInfo = args;
    }

    public static synchronized CrashApi createInstance(Context context, Bundle args) {
        instance = new CrashApi(context, args);
        return instance;
    }

    public static synchronized CrashApi getInstance() {
        return instance;
    }

    public synchronized void updateVersionInfo(Bundle bundle) {
        versionInfo.putAll(bundle);
    }

    /** Writes the log of the category; false if it can't be kept. */
    public synchronized boolean generateCustomLog(StringBuffer log, String category) {
        if (!logDir.isDirectory() && !logDir.mkdirs()) {
            return false;
        }
        File file = new File(logDir, category + "_" + System.currentTimeMillis() + "_" + System.nanoTime() + ".log");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("mVersion: " + versionInfo.getString("mVersion") + "\n" + log).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
