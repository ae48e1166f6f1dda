package com.talvedor.sdk.bean;

/**
 * assets/xxy_box.txt 配置
 */
public class XXYAssetsConfig {

    private String url;
    private String pid;
    private String key;
    private String sourceId;
    private String boxName;
    private String packageId;
    private String installId;
    private String channelId;

    public String getUrl() {
        return url;
    }

    public String getPid() {
        return pid;
    }

    public String getKey() {
        return key;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getBoxName() {
        return boxName;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getInstallId() {
        return installId;
    }

    public String getChannelId() {
        return channelId;
    }
}
