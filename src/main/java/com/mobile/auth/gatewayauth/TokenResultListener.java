package com.mobile.auth.gatewayauth;

/**
 * 号码认证结果，参数为 {@link com.mobile.auth.gatewayauth.model.TokenRet} 的 JSON，在主线程回调
 */
public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
