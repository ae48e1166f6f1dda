package com.talvedor.sdk.download.aria.core;

import android.os.Handler;
import android.os.Looper;

import com.talvedor.sdk.download.aria.core.download.DownloadTarget;
import com.talvedor.sdk.download.aria.core.download.DownloadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载入口：Aria.download(this).load(url, apkImg, apkPackage).setDownloadPath(path).start()
 */
public class Aria {

    /** 最多同时下载的任务数 */
    private static final int MAX_TASK = 3;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(MAX_TASK);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, DownloadTask> TASKS = new ConcurrentHashMap<>();
    private static volatile DownloadSchedulerListener schedulerListener;

    private Aria() {
    }

    /**
     * @param obj 调用方（Activity、Fragment等）
     */
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }

    /** 正在内存中的任务，没有时返回null */
    public static DownloadTask getTask(String url) {
        return TASKS.get(url);
    }

    public static void putTask(DownloadTask task) {
        TASKS.put(task.getKey(), task);
    }

    public static void removeTask(String url) {
        TASKS.remove(url);
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * 在主线程回调任务状态
     */
    public static void dispatch(final DownloadTask task, final int event) {
        final DownloadSchedulerListener listener = schedulerListener;
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case DownloadTask.STATE_PRE:
                        listener.onPre(task);
                        break;
                    case DownloadTask.EVENT_START:
                        listener.onTaskStart(task);
                        break;
                    case DownloadTask.STATE_RUNNING:
                        listener.onTaskRunning(task);
                        break;
                    case DownloadTask.STATE_COMPLETE:
                        listener.onTaskComplete(task);
                        break;
                    case DownloadTask.STATE_STOP:
                        listener.onTaskStop(task);
                        break;
                    case DownloadTask.STATE_CANCEL:
                        listener.onTaskCancel(task);
                        break;
                    default:
                        listener.onTaskFail(task);
                        break;
                }
            }
        });
    }

    public static class DownloadReceiver {

        DownloadReceiver(Object obj) {
        }

        /**
         * @param url        下载地址
         * @param apkImg     应用图标
         * @param apkPackage 应用包名
         */
        public DownloadTarget load(String url, String apkImg, String apkPackage) {
            return new DownloadTarget(url, apkImg, apkPackage);
        }

        /**
         * 设置下载状态监听（全局只保留一个）
         */
        public DownloadReceiver addSchedulerListener(DownloadSchedulerListener listener) {
            schedulerListener = listener;
            return this;
        }
    }

    /**
     * 下载状态监听，在主线程回调
     */
    public abstract static class DownloadSchedulerListener {

        public void onPre(DownloadTask task) {
        }

        public void onTaskStart(DownloadTask task) {
        }

        public void onTaskRunning(DownloadTask task) {
        }

        public void onTaskStop(DownloadTask task) {
        }

        public void onTaskCancel(DownloadTask task) {
        }

        public void onTaskFail(DownloadTask task) {
        }

        public void onTaskComplete(DownloadTask task) {
        }
    }
}
