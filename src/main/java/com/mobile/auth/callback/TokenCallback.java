package com.mobile.auth.callback;

/**
 * 取号结果，JSON：resultCode（0 成功）、resultMsg、resultData
 */
public interface TokenCallback {

    void onResult(String result);
}
