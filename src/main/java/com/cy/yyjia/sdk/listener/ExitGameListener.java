package com.cy.yyjia.sdk.listener;

/**
 * 退出游戏回调
 */
public interface ExitGameListener {

    void onSuccess();

    void onCancel();
}
