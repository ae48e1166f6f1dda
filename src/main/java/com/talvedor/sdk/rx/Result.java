/*
 * Holds one server response envelope made of a status code, a message and a typed payload.
 * isSuccess decides only by whether code equals 1, and the result flag is neither read there nor
 * printed by toString.
 */
package com.talvedor.sdk.rx;

import java.io.Serializable;

/**
 * 统一功能返回基类
 */
public class Result<T> implements Serializable {

    public static final int SUCCESS_CODE = 1;
    public boolean result;

    public int code;//返回结果/状态值

    public String msg;//返回消息描述

    public T data;//返回参数

    public boolean isSuccess() {
        return SUCCESS_CODE == code;
    }

    @Override
    public String toString() {
        return "Result{" +
                "code='" + code + '\'' +
                ", message='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
