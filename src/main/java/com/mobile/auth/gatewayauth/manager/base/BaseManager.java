package com.mobile.auth.gatewayauth.manager.base;

import com.mobile.auth.gatewayauth.manager.RequestHandlerProvider;

/**
 * 各类请求管理者的基类
 */
public abstract class BaseManager implements RequestHandlerProvider {
}
