/*
 * Wraps a BaseConfigTask as the handler of a BaseConfig request, run on a thread with USE_PREV and
 * LIST modes and a fixed timeout of 5000.
 */
package com.mobile.auth.task2;

import com.mobile.auth.config.BaseConfig;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.mode.CollectionMode;
import com.mobile.auth.mode.ExecutorMode;
import com.mobile.auth.mode.RequestMode;
import com.mobile.auth.scheduler.TaskRequest;
import com.mobile.auth.scheduler.TaskSubscriber;
import com.mobile.auth.task.BaseConfigTask;

import java.util.UUID;

public class UuidRequestTask extends TaskRequest<BaseConfig> {

  public UuidRequestTask(TaskSubscriber<BaseConfig> subscriber, BaseConfigTask task) {
    super(subscriber,  task, ExecutorMode.THREAD, RequestMode.USE_PREV, CollectionMode.LIST, 5000L,
        BaseConfig.class);
  }

  @Override
  protected String getRequestKey() {
    try {
      // A new random UUID on each call, so every request key differs from the others.
      return UUID.randomUUID().toString();
    } catch (Throwable e) {
      ErrorReporter.report(e);
    }
    return null;
  }
}
