package com.cy.yyjia.sdk.listener;

/**
 * 额外数据回调
 */
public interface ExtraListener {
}
