package com.cy.yyjia.sdk.listener;

/**
 * 登录回调
 */
public interface LoginListener {

    void onSuccess();

    void onError(String msg);

    void onCancel();
}
