package org.talvedor.sdk.base.impl;

import android.os.Looper;

import org.junit.Test;
import org.talvedor.sdk.base.util.CallbackCode;

import standin.HuoWancmsSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The adapter on the Hdyy game SDK (com.hdyysdk.gamesdk): SdkImplZhongYouV2. */
public class HdyySdkTest extends HuoWancmsCase {

    @Test
    public void logsInWithTheSdkAccountAndItsVersion() {
        assertEquals("V2", login(init(new SdkImplZhongYouV2()), "hdyysdk", "mem_id", "user_token").get("sdk_version"));
    }

    @Test
    public void switchOfAccountLogsOutThenIn() {
        SdkImplZhongYouV2 zhongYou = init(new SdkImplZhongYouV2());
        signIn(zhongYou);
        zhongYou.reLogin(activity, null);
        assertEquals(CallbackCode.CallBack_LoginExit, lastCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallbackCode.CallBack_Login, lastCode());
    }

    @Test
    public void rolesAndPayReachTheSdk() throws Exception {
        SdkImplZhongYouV2 zhongYou = init(new SdkImplZhongYouV2());
        signIn(zhongYou);
        roles(zhongYou, "hdyysdk");
        assertEquals("3", HuoWancmsSdk.lastRole("hdyysdk").event);
        assertFalse(charge(zhongYou, "hdyysdk").paid);
    }

    @Test
    public void sdkFloatLogsOut() {
        SdkImplZhongYouV2 zhongYou = init(new SdkImplZhongYouV2());
        signIn(zhongYou);
        floatButton().performClick();
        assertEquals(CallbackCode.CallBack_LoginExit, lastCode());
    }
}
