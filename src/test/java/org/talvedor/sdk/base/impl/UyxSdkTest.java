package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.Accounts;
import standin.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The 52uyx build of the MC SDK (com.mchsdk.uyxopen) through SdkImpl52Uyx. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UyxSdkTest {

    private final ChannelJobs game = new ChannelJobs();
    private Activity activity;
    private SdkImpl52Uyx uyx;

    @Before
    public void setUp() {
        activity = ChannelJobs.activity();
        uyx = new SdkImpl52Uyx();
        uyx.init(activity, ChannelJobs.initModel(), game);
        assertEquals("初始化成功", game.take(CallbackCode.CallBack_Start));
        uyx.login(activity, null);
    }

    @After
    public void tearDown() {
        Billing.setPaid(false);
    }

    @Test
    public void loginAndSwitchAccountGiveTheAccountsUidAndToken() {
        Map<?, ?> login = (Map<?, ?>) game.take(CallbackCode.CallBack_Login);
        assertEquals(Accounts.current("uyx").uid, login.get("uid"));
        assertEquals(Accounts.current("uyx").token, login.get("token"));
        uyx.reLogin(activity, null);
        Map<?, ?> again = (Map<?, ?>) game.take(CallbackCode.CallBack_Login);
        assertEquals(login.get("uid"), again.get("uid"));
        assertNotEquals(login.get("token"), again.get("token"));
    }

    @Test
    public void rolesReachTheSdkAndPayFailsUnpaidSucceedsPaid() throws Exception {
        game.take(CallbackCode.CallBack_Login);
        uyx.roleCreate(activity, ChannelJobs.role());
        uyx.roleLogin(activity, ChannelJobs.role());
        uyx.roleUpgrade(activity, ChannelJobs.role());
        uyx.charge(activity, new PayModel(), ChannelJobs.order(uyx.getUserId()));
        assertEquals("支付失败", game.take(CallbackCode.CallBack_PayFail));
        Billing.setPaid(true);
        uyx.charge(activity, new PayModel(), ChannelJobs.order(uyx.getUserId()));
        assertEquals("支付成功", game.take(CallbackCode.CallBack_PaySuccess));
    }

    @Test
    public void floatShowsAndHidesAndExitDialogExitsTheGame() {
        game.take(CallbackCode.CallBack_Login);
        int views = ChannelJobs.windowViews(activity);
        uyx.controlFlow(activity, true);
        assertEquals(views + 1, ChannelJobs.windowViews(activity));
        uyx.controlFlow(activity, false);
        assertEquals(views, ChannelJobs.windowViews(activity));
        uyx.showExitView(activity);
        assertEquals("exit game", game.take(CallbackCode.CallBack_LoginExitGame));
    }
}
