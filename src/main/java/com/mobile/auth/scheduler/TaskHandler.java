package com.mobile.auth.scheduler;

import com.mobile.auth.concurrent.FallbackTask;

/**
 * 结果类型确定的队列任务
 */
public interface TaskHandler<T> extends FallbackTask {

    @Override
    T call() throws Exception;

    @Override
    T getFallbackResult();
}
