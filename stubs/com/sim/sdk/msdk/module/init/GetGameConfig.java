// Stand-in for the SIM game SDK (com.sim.sdk.msdk), which can't be had here.
package com.sim.sdk.msdk.module.init;

public class GetGameConfig {

    private final String appid;
    private final String cchid;

    public GetGameConfig(String appid, String cchid) {
        this.appid = appid;
        this.cchid = cchid;
    }

    public String getAppid() {
        return appid;
    }

    public String getCchid() {
        return cchid;
    }
}
