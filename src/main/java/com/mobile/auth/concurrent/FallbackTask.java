package com.mobile.auth.concurrent;

import java.util.concurrent.Callable;

/**
 * 可兜底的任务：call() 执行任务，未能按时给出结果时由队列取 getFallbackResult() 作为结果
 */
public interface FallbackTask extends Callable<Object> {

    Object getFallbackResult();
}
