package com.mobile.auth.gatewayauth.manager;

/**
 * 请求结果回调：成功时为 {@link RequestHandler.Response}，失败时为 {@link com.mobile.auth.gatewayauth.manager.base.ResultInfo}
 */
public interface RequestCallback {

    void onSuccess(Object data);

    void onError(Object error);
}
