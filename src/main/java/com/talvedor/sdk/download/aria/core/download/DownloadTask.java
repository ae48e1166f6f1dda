package com.talvedor.sdk.download.aria.core.download;

import android.util.Log;

import com.talvedor.sdk.db.DownloadFileUtil;
import com.talvedor.sdk.download.aria.core.Aria;
import com.talvedor.sdk.download.utils.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务：在线程池里通过HTTP下载到文件，支持断点续传；每次状态变化都保存到本地数据库并回调监听
 */
public class DownloadTask implements Runnable {

    private static final String TAG = "DownloadTask";

    public static final int STATE_FAIL = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_STOP = 2;
    public static final int STATE_WAIT = 3;
    public static final int STATE_RUNNING = 4;
    public static final int STATE_PRE = 5;
    public static final int STATE_CANCEL = 7;
    /** 开始下载的回调（任务状态为下载中） */
    public static final int EVENT_START = 6;

    /** 进度回调间隔 */
    private static final long INTERVAL = 500;

    private final DownloadEntity entity;
    private volatile boolean running;
    private volatile boolean stop;
    private volatile boolean cancel;

    public DownloadTask(DownloadEntity entity) {
        this.entity = entity;
    }

    /**
     * 任务的key，即下载地址
     */
    public String getKey() {
        return entity.getDownloadUrl();
    }

    public DownloadEntity getDownloadEntity() {
        return entity;
    }

    public boolean isRunning() {
        return running;
    }

    synchronized void start() {
        if (running) {
            return;
        }
        running = true;
        stop = false;
        cancel = false;
        // 任务一开始就记下来：下载管理从记录里列出任务
        entity.setState(STATE_WAIT);
        DownloadFileUtil.saveData(entity);
        Aria.execute(this);
    }

    synchronized void stop() {
        if (running) {
            stop = true;
        }
    }

    synchronized void cancel() {
        if (running) {
            cancel = true;
        } else {
            Aria.execute(new Runnable() {
                @Override
                public void run() {
                    onCancel();
                }
            });
        }
    }

    @Override
    public void run() {
        File file = new File(entity.getDownloadPath());
        if (entity.isDownloadComplete() && file.exists()) {
            finish(STATE_COMPLETE);
            return;
        }
        entity.setIsDownloadComplete(false);
        notifyState(STATE_PRE);
        HttpURLConnection conn = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long start = file.exists() ? file.length() : 0;
            conn = (HttpURLConnection) new URL(entity.getDownloadUrl()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (start > 0) {
                conn.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = conn.getResponseCode();
            if (!conn.getURL().toString().equals(entity.getDownloadUrl())) {
                entity.setIsRedirect(true);
                entity.setRedirectUrl(conn.getURL().toString());
            }
            if (code == 416 && start > 0 && start == entity.getFileSize()) {
                complete();
                return;
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IllegalStateException("HTTP " + code);
            }
            if (code == HttpURLConnection.HTTP_OK) {
                start = 0;
            }
            long length = conn.getContentLength();
            entity.setFileSize(length < 0 ? -1 : start + length);
            entity.setCurrentProgress(start);
            notifyState(STATE_RUNNING, EVENT_START);

            InputStream in = conn.getInputStream();
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            try {
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[8192];
                long last = System.currentTimeMillis();
                long lastProgress = start;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (stop || cancel) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    entity.setCurrentProgress(entity.getCurrentProgress() + n);
                    long now = System.currentTimeMillis();
                    if (now - last >= INTERVAL) {
                        long speed = (entity.getCurrentProgress() - lastProgress) * 1000 / (now - last);
                        entity.setSpeed(speed);
                        entity.setConvertSpeed(FileUtils.formatFileSize(speed) + "/s");
                        last = now;
                        lastProgress = entity.getCurrentProgress();
                        notifyState(STATE_RUNNING);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (cancel) {
                onCancel();
            } else if (stop) {
                finish(STATE_STOP);
            } else {
                if (entity.getFileSize() < 0) {
                    entity.setFileSize(entity.getCurrentProgress());
                }
                complete();
            }
        } catch (Exception e) {
            Log.e(TAG, "下载失败：" + entity.getDownloadUrl(), e);
            entity.setFailNum(entity.getFailNum() + 1);
            finish(cancel ? STATE_CANCEL : STATE_FAIL);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void complete() {
        entity.setCurrentProgress(entity.getFileSize());
        entity.setIsDownloadComplete(true);
        entity.setCompleteTime(System.currentTimeMillis());
        entity.setSpeed(0);
        finish(STATE_COMPLETE);
    }

    private void onCancel() {
        FileUtils.deleteFile(entity.getDownloadPath());
        DownloadFileUtil.delete(entity.getUserID(), entity.getDownloadUrl());
        Aria.removeTask(getKey());
        running = false;
        entity.setState(STATE_CANCEL);
        Aria.dispatch(this, STATE_CANCEL);
    }

    private void finish(int state) {
        running = false;
        notifyState(state);
    }

    private void notifyState(int state) {
        notifyState(state, state);
    }

    private void notifyState(int state, int event) {
        entity.setState(state);
        DownloadFileUtil.saveData(entity);
        Aria.dispatch(this, event);
    }
}
