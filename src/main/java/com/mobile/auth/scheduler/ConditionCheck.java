package com.mobile.auth.scheduler;

/**
 * 队列结果的就绪判断，见 {@link ConditionalTask}
 */
public interface ConditionCheck {

    boolean isReady();
}
