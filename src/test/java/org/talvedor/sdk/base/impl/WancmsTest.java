package org.talvedor.sdk.base.impl;

import android.os.Process;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertTrue;

/** The adapter on the Wancms SDK (com.wancms.sdk): SdkImplZhongYou. */
public class WancmsTest extends HuoWancmsCase {

    @Test
    public void logsInWithTheAppIdAndSwitches() {
        wancmsLogin(new SdkImplZhongYou(), "wancms", "WANCMS_APPID");
    }

    @Test
    public void rolesAndPayReachTheSdk() throws Exception {
        wancmsRolesAndPay(new SdkImplZhongYou(), "wancms");
    }

    @Test
    public void floatShowsHidesAndLogsOut() {
        wancmsFloat(new SdkImplZhongYou());
    }

    @Test
    public void exitDialogEndsTheGame() {
        SdkImplZhongYou zhongYou = init(new SdkImplZhongYou());
        assertTrue(zhongYou.hasExitView());
        zhongYou.showExitView(activity);
        answerExitDialog(LEAVE);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
