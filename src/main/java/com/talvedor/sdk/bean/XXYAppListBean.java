package com.talvedor.sdk.bean;

/**
 * 应用列表
 */
public class XXYAppListBean {

    private String appName;
    private String appIcon;
    private String appIntro;
    private int appType;//0游戏 1推荐 2应用
    private String apkPackage;
    private String androidUrl;
    private int status;//0未下载 1下载中 2暂停 3已下载 4已安装
    private String downloadPath;

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppIntro() {
        return appIntro;
    }

    public int getAppType() {
        return appType;
    }

    public String getApkPackage() {
        return apkPackage;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }
}
