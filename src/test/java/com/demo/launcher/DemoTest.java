package com.demo.launcher;

import com.talvedor.sdk.XXYScreens;
import com.talvedor.sdk.ui.message.XXYChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The demo's buttons, tapped as a player would, on channel 0 (the XXY SDK) as the manifest packages it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class DemoTest {

    private DemoUser user;

    @After
    public void tearDown() {
        if (user != null) {
            user.close();
        }
    }

    private static void assertSeen(List<String> seen, String... lines) {
        for (String line : lines) {
            boolean found = false;
            for (String s : seen) {
                found |= s.startsWith(line);
            }
            assertTrue(line + " not in " + seen, found);
        }
    }

    private static String uid(List<String> seen) {
        for (String s : seen) {
            if (s.startsWith("toast 登录成功，uid:")) {
                return s.substring("toast 登录成功，uid:".length());
            }
        }
        throw new AssertionError("no login in " + seen);
    }

    @Test
    public void openingInitsThenLogsInAndSwitchKeepsTheAccount() throws Exception {
        user = DemoUser.start();
        List<String> opened = user.open();
        assertSeen(opened, "player agrees", "callback code=1001, obj=初始化成功", "android starts XXYLoginActivity",
                "player logs in", "callback code=1002, obj=JuheLoginback{uid=", "toast 登录成功，uid:");
        List<String> switched = user.tap("port_user_switch");
        assertSeen(switched, "android starts XXYLoginActivity", "callback code=1002");
        assertEquals(uid(opened), uid(switched));
    }

    @Test
    public void roleButtonsReportTheRole() throws Exception {
        user = DemoUser.start();
        user.open();
        assertSeen(user.tap("port_user_create_role"), "callback code=1007", "toast 创建角色成功");
        assertSeen(user.tap("port_user_role_login"), "callback code=1008", "toast 更新角色成功");
        assertSeen(user.tap("port_user_role_level_up"), "callback code=1008", "toast 更新角色成功");
    }

    @Test
    public void payIsUnpaidUntilBillingPays() throws Exception {
        Billing.setPaid(false);
        user = DemoUser.start();
        user.open();
        user.tap("port_user_create_role");
        assertSeen(user.tap("port_user_pay"), "android starts XXYRechargeGameActivity", "callback code=1004, obj=支付失败",
                "toast 支付失败");
        Billing.setPaid(true);
        assertSeen(user.tap("port_user_pay"), "callback code=1003", "toast 支付成功");
        Billing.setPaid(false);
    }

    @Test
    public void floatButtonsStartAndStopTheFloatServiceAndExitEndsIt() throws Exception {
        user = DemoUser.start();
        user.open();
        assertSeen(user.tap("port_user_show_float"), "android starts service com.talvedor.sdk.ui.service.XXYFloatService");
        // the platform's settings open the ball's chat entry
        XXYScreens.inWindow("xxy_float_ball_image").performClick();
        ShadowLooper.idleMainLooper();
        XXYScreens.inWindow("xxy_float_news").performClick();
        assertEquals(XXYChatActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertSeen(user.tap("port_user_hide_float"), "android stops service com.talvedor.sdk.ui.service.XXYFloatService");
        user.tap("port_user_show_float");
        assertSeen(user.tap("port_exit"), "player confirms the exit", "android stops service");
    }

    /** The same demo built for channel 62: the Kyzh SDK's adapter answers. */
    @Config(application = Channel62.class)
    @Test
    public void anotherChannelsBuildReachesThatChannelsAdapter() throws Exception {
        user = DemoUser.start();
        assertSeen(user.open(), "callback code=1001", "callback code=1002");
        user.tap("port_user_create_role");
        assertSeen(user.tap("port_user_pay"), "toast 订单XY");
    }

    public static class Channel62 extends DemoApplication {
        @Override
        protected String channel() {
            return "62";
        }
    }

    /** Channel 78 on the platform's H5 SDK, which answers init after its init call: the demo signs in on it. */
    @Config(application = Channel78.class)
    @Test
    public void h5SdkChannelSignsInFromTheDemo() throws Exception {
        user = DemoUser.start();
        assertSeen(user.open(), "callback code=1001", "callback code=1002");
        assertSeen(user.tap("port_user_switch"), "callback code=1002");
    }

    public static class Channel78 extends DemoApplication {
        @Override
        protected String channel() {
            return "78";
        }
    }

    /** Channel 64's adapter reads its app key from the build's meta-data: with it the channel inits. */
    @Config(application = Channel64.class)
    @Test
    public void metaDataKeysOfTheBuildLetTheChannelInit() throws Exception {
        user = DemoUser.start();
        assertSeen(user.open(), "callback code=1001", "callback code=1002");
    }

    public static class Channel64 extends DemoApplication {
        @Override
        protected String channel() {
            return "64";
        }
    }
}
