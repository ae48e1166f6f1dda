// Stand-in for the SboRan channel SDK (com.sboran.game.sdk), which can't be had here: its settings.
package com.sboran.game.sdk;

public class SboRanSdkSetting {
    String appid;
    String appkey;
    boolean debug;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setDEBUG(boolean debug) {
        this.debug = debug;
    }
}
