package com.cy.yyjia.sdk.listener;

/**
 * 支付回调
 */
public interface PayListener {

    void onSuccess(String msg, String cpOrderId);

    void onError();

    void onCancel();
}
