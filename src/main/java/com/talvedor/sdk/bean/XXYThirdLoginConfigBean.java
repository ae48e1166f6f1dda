package com.talvedor.sdk.bean;

/**
 * 第三方登录配置
 */
public class XXYThirdLoginConfigBean {

    private String appName;//qq / wechat / sina / localphone
    private String appId;
    private String appKey;

    public String getAppName() {
        return appName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
