package com.talvedor.sdk.download.aria.core.download;

import android.util.Log;

import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.db.DownloadFileUtil;
import com.talvedor.sdk.download.aria.core.Aria;

import java.io.File;

/**
 * 一个下载地址的操作：开始、暂停、恢复、取消
 */
public class DownloadTarget {

    private static final String TAG = "DownloadTarget";

    private final String url;
    private final String apkImg;
    private final String apkPackage;
    private String downloadPath;

    public DownloadTarget(String url, String apkImg, String apkPackage) {
        this.url = url;
        this.apkImg = apkImg;
        this.apkPackage = apkPackage;
    }

    /**
     * 设置文件保存的完整路径
     */
    public DownloadTarget setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /**
     * 开始下载，已下载的部分接着下载
     */
    public void start() {
        DownloadTask task = findTask();
        if (task == null) {
            Log.e(TAG, "没有下载路径：" + url);
            return;
        }
        task.start();
    }

    public void pause() {
        DownloadTask task = Aria.getTask(url);
        if (task != null) {
            task.stop();
        }
    }

    public void resume() {
        start();
    }

    /**
     * 取消任务，删除已下载的文件和下载记录
     */
    public void cancel() {
        DownloadTask task = findTask();
        if (task != null) {
            task.cancel();
        }
    }

    private DownloadTask findTask() {
        DownloadTask task = Aria.getTask(url);
        if (task == null) {
            DownloadEntity entity = DownloadFileUtil.query(AppConfig.getUid(), url);
            if (entity == null) {
                if (downloadPath == null) {
                    return null;
                }
                entity = new DownloadEntity();
                entity.setUserID(AppConfig.getUid());
                entity.setDownloadUrl(url);
                // 大小未知（连上之前）：-1，列表按 进度/大小 算百分比
                entity.setFileSize(-1);
            }
            task = new DownloadTask(entity);
            Aria.putTask(task);
        }
        DownloadEntity entity = task.getDownloadEntity();
        if (downloadPath != null && !downloadPath.equals(entity.getDownloadPath())) {
            entity.setDownloadPath(downloadPath);
            entity.setFileName(new File(downloadPath).getName());
        }
        if (apkImg != null) {
            entity.setApkImg(apkImg);
        }
        if (apkPackage != null) {
            entity.setApkPackage(apkPackage);
        }
        return task;
    }
}
