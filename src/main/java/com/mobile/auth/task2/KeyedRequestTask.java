/*
 * Hands a BaseAuthTask to the scheduler as the handler of an AuthManagerConfig request, run on a
 * thread with USE_PREV request mode and LIST collection mode. Each getRequestKey call yields a new
 * random UUID, so keys from this class do not repeat.
 */
package com.mobile.auth.task2;

import com.mobile.auth.config.AuthManagerConfig;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.mode.CollectionMode;
import com.mobile.auth.mode.ExecutorMode;
import com.mobile.auth.mode.RequestMode;
import com.mobile.auth.scheduler.TaskRequest;
import com.mobile.auth.scheduler.TaskSubscriber;
import com.mobile.auth.task.BaseAuthTask;

import java.util.UUID;

public class KeyedRequestTask extends TaskRequest<AuthManagerConfig> {

    private String sessionId;
    private CacheKey cacheKey;
    private String tagValue;

    /**
     * The session id, cache key and tag value are only stored here; the task itself goes to the
     * superclass as the handler.
     */
    public KeyedRequestTask(String sessionId, BaseAuthTask task, TaskSubscriber<AuthManagerConfig> subscriber, long timeoutMs, CacheKey cacheKey, String tagValue) {
        super(subscriber, task, ExecutorMode.THREAD, RequestMode.USE_PREV, CollectionMode.LIST, timeoutMs, AuthManagerConfig.class);
        this.sessionId = sessionId;
        this.cacheKey = cacheKey;
        this.tagValue = tagValue;
    }

    @Override
    protected String getRequestKey() {
        try {
            return UUID.randomUUID().toString();
        } catch(Throwable e) {
            ErrorReporter.report(e);
        }
        return null;
    }

}
