package com.talvedor.sdk.base;

/**
 * Description: MVP 中 View 层的公共接口
 */

public interface BaseView {
}
