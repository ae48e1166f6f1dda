package com.talvedor.sdk.bean;

/**
 * 实名认证信息
 */
public class XXYRealNameAuthBean {

    private String name;
    private String idCard;
    private String status;//0已认证 1认证中 -1认证失败

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getStatus() {
        return status;
    }
}
