/*
 * Wraps a RuleConfig handler as a scheduler request that runs on a thread, with the USE_PREV
 * request mode, COVER collection mode and a timeout supplied by the caller. Its key is the fully
 * qualified class name, so every instance reports one shared key.
 */
package com.mobile.auth.task2;

import com.mobile.auth.config.RuleConfig;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.mode.CollectionMode;
import com.mobile.auth.mode.ExecutorMode;
import com.mobile.auth.mode.RequestMode;
import com.mobile.auth.scheduler.TaskHandler;
import com.mobile.auth.scheduler.TaskRequest;
import com.mobile.auth.scheduler.TaskSubscriber;

public class CoverRequestTask extends TaskRequest<RuleConfig> {

    private static final String TAG = CoverRequestTask.class.getName();

    public CoverRequestTask(TaskSubscriber<RuleConfig> subscriber, TaskHandler<RuleConfig> handler,
            long timeoutMs, Class<RuleConfig> clazz) {
        super(subscriber, handler, ExecutorMode.THREAD,  RequestMode.USE_PREV, CollectionMode.COVER, timeoutMs, clazz);
    }

    @Override
    protected String getRequestKey() {
        try {
            return TAG;
        } catch(Throwable e) {
            ErrorReporter.report(e);
        }
        return null;
    }
}
