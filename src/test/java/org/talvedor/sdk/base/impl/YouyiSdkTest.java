package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The youyi build of the MC SDK (com.youyisdk.open) through SdkImplGuaiWan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YouyiSdkTest {

    private final ChannelJobs game = new ChannelJobs();
    private Activity activity;
    private SdkImplGuaiWan guaiWan;

    @Before
    public void setUp() {
        activity = ChannelJobs.activity();
        activity.getSharedPreferences("youyi_realname", Context.MODE_PRIVATE).edit()
                .putString("birthday", "1990-05-01").commit();
        Accounts.logout("youyi");
        guaiWan = new SdkImplGuaiWan();
        guaiWan.init(activity, ChannelJobs.initModel(), game);
        assertEquals("初始化成功", game.take(CallbackCode.CallBack_Start));
    }

    @Test
    public void loginGivesUidTokenAndRealNameAndSwitchKeepsTheSignedInAccount() {
        guaiWan.login(activity, null);
        Map<?, ?> login = (Map<?, ?>) game.take(CallbackCode.CallBack_Login);
        assertEquals(Accounts.current("youyi").uid, login.get("uid"));
        assertEquals(Accounts.current("youyi").token, login.get("token"));
        assertEquals("1990-05-01", ((Map<?, ?>) game.take(CallbackCode.CallBack_Renzheng)).get("birthday"));
        guaiWan.reLogin(activity, null);
        assertTrue(game.codes().isEmpty());
    }

    @Test
    public void floatShowsAndHidesOnceLoggedInAndTheGameKeepsItsOwnExit() {
        guaiWan.login(activity, null);
        game.take(CallbackCode.CallBack_Login);
        int views = ChannelJobs.windowViews(activity);
        guaiWan.controlFlow(activity, true);
        assertEquals(views + 1, ChannelJobs.windowViews(activity));
        guaiWan.controlFlow(activity, false);
        assertEquals(views, ChannelJobs.windowViews(activity));
        assertFalse(guaiWan.hasExitView());
    }
}
