package com.cy.yyjia.sdk.listener;

/**
 * 初始化回调
 */
public interface InitListener {

    void onSuccess();

    void onError(String msg);
}
