package com.talvedor.sdk.download;

import android.os.Environment;

/**
 * 下载文件的保存位置
 */
public class FileHelper {

    /**
     * 默认下载目录（以 / 结尾）
     */
    public static String getFileDefaultPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/";
    }
}
