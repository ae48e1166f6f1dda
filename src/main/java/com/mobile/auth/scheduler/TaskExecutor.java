package com.mobile.auth.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 队列任务的线程调度：子线程池与主线程
 */
public class TaskExecutor {
    private static volatile TaskExecutor instance;

    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
        executor.setRemoveOnCancelPolicy(true);
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public void runOnThread(Runnable runnable) {
        executor.execute(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public RunnableScheduledFuture<?> scheduleOnThread(Runnable runnable, long delay) {
        return (RunnableScheduledFuture<?>) executor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public void scheduleOnMainThread(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    public void cancelRunnable(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
        executor.remove(runnable);
    }

    public void cancelFuture(RunnableScheduledFuture<?> future) {
        future.cancel(false);
    }
}
