package org.talvedor.sdk.base.impl;

import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The adapter on the Aiqu SDK (com.sdk.aiqu, a Wancms SDK build): SdkImplaiqu. */
public class AiquTest extends HuoWancmsCase {

    @Test
    public void logsInWithTheAppIdAndSwitches() {
        new SdkImplaiqu().onCreateApplication(RuntimeEnvironment.getApplication());
        wancmsLogin(new SdkImplaiqu(), "aiqu", "WANCMS_APPID");
    }

    @Test
    public void rolesAndPayReachTheSdk() throws Exception {
        wancmsRolesAndPay(new SdkImplaiqu(), "aiqu");
    }

    @Test
    public void floatComesWithLoginAndFollowsTheScreen() {
        SdkImplaiqu aiqu = init(new SdkImplaiqu());
        signIn(aiqu);
        assertEquals(View.VISIBLE, floatButton().getVisibility());
        aiqu.onPause(activity);
        assertEquals(View.GONE, floatButton().getVisibility());
        aiqu.onResume(activity);
        assertEquals(View.VISIBLE, floatButton().getVisibility());
        aiqu.controlFlow(activity, false);
        assertEquals(View.GONE, floatButton().getVisibility());
    }
}
