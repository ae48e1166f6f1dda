package com.mobile.auth.scheduler;

import com.mobile.auth.concurrent.FallbackTask;
import com.mobile.auth.mode.CollectionMode;
import com.mobile.auth.mode.ExecutorMode;
import com.mobile.auth.mode.RequestMode;

import java.util.concurrent.Callable;

/**
 * 提交给 {@link QueueManager} 的请求：键相同的请求共用一个队列，任务只执行一次，结果分发给所有订阅者
 */
public abstract class TaskRequest<T extends ConditionCheck> {
    private final TaskSubscriber<T> subscriber;
    private final FallbackTask handler;
    private final ExecutorMode threadStrategy;
    private final RequestMode mode;
    private final CollectionMode queueMode;
    private final Class<T> clazz;
    private final TaskCallable callable = new TaskCallable();
    private long delay;
    private String key;

    /**
     * @param delay 任务时限（毫秒），到期仍无结果时分发兜底结果
     */
    public TaskRequest(TaskSubscriber<T> subscriber, FallbackTask handler, ExecutorMode threadStrategy,
            RequestMode mode, CollectionMode queueMode, long delay, Class<T> clazz) {
        this.subscriber = subscriber;
        this.handler = handler;
        this.threadStrategy = threadStrategy;
        this.mode = mode;
        this.queueMode = queueMode;
        this.delay = delay;
        this.clazz = clazz;
    }

    /**
     * 队列键
     */
    protected abstract String getRequestKey();

    public synchronized String getKey() {
        if (key == null) {
            key = getRequestKey();
        }
        return key;
    }

    public TaskSubscriber<T> getSubscriber() {
        return subscriber;
    }

    public ExecutorMode getThreadStrategy() {
        return threadStrategy;
    }

    public RequestMode getMode() {
        return mode;
    }

    public CollectionMode getQueueMode() {
        return queueMode;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public TaskCallable getCallable() {
        return callable;
    }

    private T cast(Object value) {
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    /**
     * 执行任务并保存结果；任务无结果时取兜底结果
     */
    public class TaskCallable implements Callable<T> {
        private volatile T result;

        @Override
        public T call() throws Exception {
            T value = cast(handler.call());
            if (value == null) {
                value = cast(handler.getFallbackResult());
            }
            result = value;
            return value;
        }

        /**
         * 已有的结果，任务尚未完成时为兜底结果
         */
        public T getResult() {
            T value = result;
            return value != null ? value : cast(handler.getFallbackResult());
        }
    }
}
