package com.talvedor.sdk.bean;

/**
 * 初始化SDK：游戏与区服
 */
public class XXYInitSdkBean {

    private String gid;
    private String sid;

    public String getGid() {
        return gid;
    }

    public String getSid() {
        return sid;
    }
}
