package com.talvedor.sdk.bean;

/**
 * 小号
 */
public class XXYSmallListBean {

    private String mUid;
    private String mName;
    private boolean isDefault;
    private boolean currentLogin;

    public String getmUid() {
        return mUid;
    }

    public String getmName() {
        return mName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isCurrentLogin() {
        return currentLogin;
    }

    public void setCurrentLogin(boolean currentLogin) {
        this.currentLogin = currentLogin;
    }
}
