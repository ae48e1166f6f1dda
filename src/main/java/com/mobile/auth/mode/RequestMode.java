package com.mobile.auth.mode;

/**
 * 队列中已有任务时新请求的处理方式
 */
public enum RequestMode {
    /** 沿用队列中已在执行的任务 */
    USE_PREV,
    /** 取消原任务，改用新请求的任务 */
    USE_NEW
}
