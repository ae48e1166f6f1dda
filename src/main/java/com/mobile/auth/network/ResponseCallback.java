package com.mobile.auth.network;

/**
 * 网关应答：code 为 1 时 result 是应答内容，否则是失败原因
 */
public interface ResponseCallback {

    void onResponse(int code, String result);
}
