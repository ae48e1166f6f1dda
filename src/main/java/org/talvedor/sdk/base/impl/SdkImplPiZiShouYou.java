/*
 * Reuses the SdkImplYouXiYa channel integration under its own name and version, and adds MCApi
 * floating-ball toggling.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import com.mchsdk.open.MCApiFactory;

public class SdkImplPiZiShouYou extends SdkImplYouXiYa {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "pizishouyou";
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        // Does nothing until the inherited isLogin flag is true, so the ball never appears before
        // login.
        if (!isLogin) return;

        if (isShow) {
            MCApiFactory.getMCApi().startFloating(activity);
        } else {
            MCApiFactory.getMCApi().stopFloating(activity);
        }
    }
}
