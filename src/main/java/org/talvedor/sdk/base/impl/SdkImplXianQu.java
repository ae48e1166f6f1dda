/*
 * Reuses SdkImplZhongYou, changing only float-view control and the reported channel name and
 * version.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import com.wancms.sdk.WancmsSDKManager;

/**
 * 闲趣
 */
public class SdkImplXianQu extends SdkImplZhongYou {

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        // isInit comes from the parent class; before it is set the call is ignored. A false isShow
        // also does nothing here, so this method never hides the view.
        if (!isInit) {
            return;
        }
        if (isShow) {
            WancmsSDKManager.getInstance(activity).showFloatView(logoutListener);
        }
    }

    @Override
    public String getChannelVersion() {
        return "1.5";
    }

    @Override
    public String getChannelName() {
        return "xianqu";
    }
}
