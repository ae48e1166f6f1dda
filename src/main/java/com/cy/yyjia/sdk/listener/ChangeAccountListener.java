package com.cy.yyjia.sdk.listener;

/**
 * 切换小号回调
 */
public interface ChangeAccountListener {

    void changeSmallAccount();
}
