package com.mobile.auth.gatewayauth.manager.base;

/**
 * 请求结果的缓存键
 */
public class CacheKey {
    private final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
