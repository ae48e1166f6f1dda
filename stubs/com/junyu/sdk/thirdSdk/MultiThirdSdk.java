// Stand-in for the 8U channel SDK (com.junyu.sdk), which can't be had here: the hub of the third-party SDKs it carries,
// of which there are none here.
package com.junyu.sdk.thirdSdk;

public class MultiThirdSdk {

    private static final MultiThirdSdk INSTANCE = new MultiThirdSdk();

    public static MultiThirdSdk getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public static void sendPluginThemes(String theme, String data) {
    }
}
