// Stand-in for the KZD channel SDK (com.kzd.sdk), which can't be had here: its init parameters.
package com.kzd.sdk.entity;

public class KZD_SdkInitParams {
    String appId;
    String loginKey;
    int orientation;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
