package com.mobile.auth.gatewayauth.manager;

import com.mobile.auth.gatewayauth.manager.base.BaseManager;

/**
 * 一般请求的管理者
 */
public abstract class RequestManager extends BaseManager {
}
