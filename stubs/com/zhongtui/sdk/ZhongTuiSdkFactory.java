// Stand-in for the ZhongTui channel SDK (com.zhongtui.sdk), which can't be had here.
package com.zhongtui.sdk;

public class ZhongTuiSdkFactory {

    private static final ZhongTuiSdk SDK = new ZhongTuiSdk();

    /** The SDK, as an object for the game to cast to ZhongTuiSdk. */
    public static Object getSdkProxyInstance() {
        return SDK;
    }
}
