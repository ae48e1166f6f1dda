package com.talvedor.sdk.bean;

/**
 * 小号进入游戏
 */
public class XXYSmallToGameInfoBean {

    private String mUid;
    private String token;
    private int fcmTwo;//实名状态 1已实名

    public String getmUid() {
        return mUid;
    }

    public String getToken() {
        return token;
    }

    public int isFcmTwo() {
        return fcmTwo;
    }
}
