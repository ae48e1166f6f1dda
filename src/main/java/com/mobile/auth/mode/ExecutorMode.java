package com.mobile.auth.mode;

/**
 * 任务执行及结果回调所在的线程
 */
public enum ExecutorMode {
    /** 子线程 */
    THREAD,
    /** 主线程 */
    THREAD_MAIN,
    /** 与任务执行相同的线程 */
    SAME_WITH_CALLABLE
}
