package com.cy.yyjia.sdk.listener;

/**
 * 修改密码回调
 */
public interface ChangePasswordListener {
}
