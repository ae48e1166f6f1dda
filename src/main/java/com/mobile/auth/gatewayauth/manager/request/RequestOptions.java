package com.mobile.auth.gatewayauth.manager.request;

import com.mobile.auth.gatewayauth.manager.RequestHandler;

/**
 * 请求参数：超时时间
 */
public class RequestOptions implements RequestHandler.RequestOption {
    private final int timeout;

    public RequestOptions(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }
}
