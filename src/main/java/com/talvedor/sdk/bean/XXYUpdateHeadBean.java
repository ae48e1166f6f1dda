package com.talvedor.sdk.bean;

/**
 * 可选头像
 */
public class XXYUpdateHeadBean {

    private String id;
    private String headUrl;

    public String getId() {
        return id;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
