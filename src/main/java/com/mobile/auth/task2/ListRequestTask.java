/*
 * Runs a TokenConfig handler on a thread with USE_PREV and LIST modes under a fixed key, the class
 * name, which all instances share.
 */
package com.mobile.auth.task2;

import com.mobile.auth.config.TokenConfig;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.mode.CollectionMode;
import com.mobile.auth.mode.ExecutorMode;
import com.mobile.auth.mode.RequestMode;
import com.mobile.auth.scheduler.TaskHandler;
import com.mobile.auth.scheduler.TaskRequest;
import com.mobile.auth.scheduler.TaskSubscriber;

public class ListRequestTask extends TaskRequest<TokenConfig> {

  private static final String TAG = ListRequestTask.class.getName();

  public ListRequestTask(TaskSubscriber<TokenConfig> subscriber, TaskHandler<TokenConfig> handler) {
    // The timeout is fixed at 5000 here, in the slot that the other tasks fill from a timeout
    // argument.
    super(subscriber, handler, ExecutorMode.THREAD, RequestMode.USE_PREV, CollectionMode.LIST,
        5000L,
        TokenConfig.class);
  }

  @Override
  protected String getRequestKey() {
    try {
      return TAG;
    } catch (Throwable e) {
      ErrorReporter.report(e);
    }
    return null;
  }
}
