// Stand-in for the HunLuo channel SDK (com.hl.sdklibrary), which can't be had here: the game's keys it starts with.
package com.hl.sdklibrary.mvp.model;

public class MVPSdkAppInfo {
    String appId;
    String appKey;
    String chanNel;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setchanNel(String chanNel) {
        this.chanNel = chanNel;
    }
}
