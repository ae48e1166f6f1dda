package org.talvedor.sdk.base.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * assets目录下是否存在该文件
     */
    public static boolean isFileExists(Context context, String fileName) {
        try {
            String[] names = context.getAssets().list("");
            if (names != null) {
                for (String name : names) {
                    if (name.equals(fileName)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            Logger.e("list assets failed: " + e.getMessage());
        }
        return false;
    }

    /**
     * 读取assets目录下的文件内容
     */
    public static String redAssetFile(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.e("read asset " + fileName + " failed: " + e.getMessage());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
