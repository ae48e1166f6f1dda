package com.mobile.auth.scheduler;

import com.mobile.auth.mode.ExecutorMode;

/**
 * 队列结果的订阅者
 */
public abstract class TaskSubscriber<T> {
    private final ExecutorMode threadStrategy;
    private final long timeout;
    private long submitTime;

    /**
     * @param threadStrategy 回调所在线程
     * @param timeout        任务到期后仍接收结果的时长（毫秒）
     */
    public TaskSubscriber(ExecutorMode threadStrategy, long timeout) {
        this.threadStrategy = threadStrategy;
        this.timeout = timeout;
    }

    public abstract void onResult(T result);

    public ExecutorMode getThreadStrategy() {
        return threadStrategy;
    }

    public long getTimeout() {
        return timeout;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }
}
