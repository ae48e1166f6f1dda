/*
 * Builds a BaseManagerConfig scheduler request whose handler is a new AuthRequestTask made from
 * the given manager and options, run on a thread with USE_PREV and LIST modes. Keys are fresh
 * random UUIDs, one per getRequestKey call.
 */
package com.mobile.auth.task2;

import com.mobile.auth.config.BaseManagerConfig;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.manager.RequestManager;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.gatewayauth.manager.request.RequestOptions;
import com.mobile.auth.mode.CollectionMode;
import com.mobile.auth.mode.ExecutorMode;
import com.mobile.auth.mode.RequestMode;
import com.mobile.auth.scheduler.TaskRequest;
import com.mobile.auth.scheduler.TaskSubscriber;
import com.mobile.auth.task.AuthRequestTask;

import java.util.UUID;

public class KeyedUuidTask extends TaskRequest<BaseManagerConfig> {

  private CacheKey cacheKey;

  private String tagValue;

  public KeyedUuidTask(RequestManager manager, TaskSubscriber<BaseManagerConfig> listener,
      long timeout, CacheKey key, String tagValue, RequestOptions options) {
    // The handler is created per instance, so two KeyedUuidTask objects never share an
    // AuthRequestTask, even when they are given the same manager and options.
    super(listener,
        new AuthRequestTask(manager, options), ExecutorMode.THREAD, RequestMode.USE_PREV,
        CollectionMode.LIST, timeout, BaseManagerConfig.class);
    this.cacheKey = key;
    this.tagValue = tagValue;
  }

  @Override
  protected String getRequestKey() {
    try {
      return UUID.randomUUID().toString();
    } catch (Throwable e) {
      ErrorReporter.report(e);
    }
    return null;
  }

}
