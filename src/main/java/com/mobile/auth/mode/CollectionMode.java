package com.mobile.auth.mode;

/**
 * 同一队列中订阅者的收集方式
 */
public enum CollectionMode {
    /** 追加到等待列表 */
    LIST,
    /** 覆盖之前的等待者 */
    COVER
}
