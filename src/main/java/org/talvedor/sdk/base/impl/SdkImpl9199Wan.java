/*
 * Reuses SdkImplZhongYou but reports its own name and version, and its float-view control can only
 * show the view.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import com.wancms.sdk.WancmsSDKManager;

public class SdkImpl9199Wan extends SdkImplZhongYou {

    @Override
    public void controlFlow(Activity toast, boolean control) {
        // Does nothing until the inherited isInit flag is set. A false control leaves any shown
        // float view as it is.
        if (!isInit) {
            return;
        }
        if (control) {
            WancmsSDKManager.getInstance(toast).showFloatView(logoutListener);
        }
    }

    @Override
    public String getChannelVersion() {
        return "1.5";
    }

    @Override
    public String getChannelName() {
        return "9199wan";
    }
}
