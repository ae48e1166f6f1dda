package org.talvedor.sdk.base.impl;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The adapter on the Huo union SDK (com.huosdk.huounion.sdk): SdkImplYouXiGou2. */
public class HuoUnionTest extends HuoWancmsCase {

    private SdkImplYouXiGou2 started() {
        SdkImplYouXiGou2 youXiGou = new SdkImplYouXiGou2();
        Application application = RuntimeEnvironment.getApplication();
        youXiGou.attachBaseContext(application, application);
        youXiGou.onCreateApplication(application);
        return init(youXiGou);
    }

    @Test
    public void logsInAndSwitchesAccount() {
        SdkImplYouXiGou2 youXiGou = started();
        login(youXiGou, "huounion", "mem_id", "user_token");
        youXiGou.reLogin(activity, null);
        assertEquals(CallbackCode.CallBack_LoginExit, lastCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallbackCode.CallBack_Login, lastCode());
    }

    @Test
    public void rolesAndPayReachTheSdk() throws Exception {
        SdkImplYouXiGou2 youXiGou = started();
        signIn(youXiGou);
        roles(youXiGou, "huounion");
        assertFalse(charge(youXiGou, "huounion").paid);
    }

    @Test
    public void exitAsksThenLeavesOrStays() {
        SdkImplYouXiGou2 youXiGou = started();
        youXiGou.showExitView(activity);
        answerExitDialog(STAY);
        assertEquals(CallbackCode.CallBack_LoginExitGameFail, lastCode());
        youXiGou.showExitView(activity);
        answerExitDialog(LEAVE);
        assertEquals(CallbackCode.CallBack_LoginExitGame, lastCode());
    }

    @Test
    public void floatShowsHidesAndLogsOut() {
        SdkImplYouXiGou2 youXiGou = started();
        signIn(youXiGou);
        youXiGou.controlFlow(activity, true);
        youXiGou.controlFlow(activity, false);
        assertEquals(View.GONE, floatButton().getVisibility());
        youXiGou.controlFlow(activity, true);
        floatButton().performClick();
        assertEquals(CallbackCode.CallBack_LoginExit, lastCode());
    }
}
