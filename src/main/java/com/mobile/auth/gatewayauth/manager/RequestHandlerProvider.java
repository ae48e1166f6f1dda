package com.mobile.auth.gatewayauth.manager;

/**
 * 提供发送请求的 {@link RequestHandler}
 */
public interface RequestHandlerProvider {

    RequestHandler getRequestHandler();
}
