package com.yiniu.sdk.callback;

import com.yiniu.sdk.status.SDKAddictedResult;
import com.yiniu.sdk.status.SDKInitResult;
import com.yiniu.sdk.status.SDKLoginResult;
import com.yiniu.sdk.status.SDKLogoutResult;
import com.yiniu.sdk.status.SDKPayResult;
import com.yiniu.sdk.status.SDKUploadRoleResult;

/** Stand-in for the YiNiu channel SDK (com.yiniu.sdk): the observer of all its results. */
public interface SDKObsv {
    void onInitResult(SDKInitResult result);

    void onLoginResult(SDKLoginResult result);

    void onLogoutResult(SDKLogoutResult result);

    void onPayResult(SDKPayResult result);

    void onUploadRoleResult(SDKUploadRoleResult result);

    void onAntiAddictionResult(SDKAddictedResult result);
}
