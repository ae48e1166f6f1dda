package com.cy.yyjia.sdk.listener;

/**
 * 注销回调
 */
public interface LogoutListener {

    void onSuccess();

    void onError();

    void onCancel();
}
