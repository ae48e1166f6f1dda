package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.mchsdk.open.MCApiFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.Accounts;
import standin.Billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The MC channel SDK (com.mchsdk.open) through its base adapter SdkImplJiGuang, and its adapters of their own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class McSdkTest {

    private final ChannelJobs game = new ChannelJobs();
    private Activity activity;
    private SdkImplJiGuang jiGuang;

    @Before
    public void setUp() {
        activity = ChannelJobs.activity();
        jiGuang = new SdkImplJiGuang();
        jiGuang.init(activity, ChannelJobs.initModel(), game);
    }

    @After
    public void tearDown() {
        Billing.setPaid(false);
    }

    @Test
    public void initAndLoginGiveTheAccountsUidAndToken() {
        assertEquals("初始化成功", game.take(CallbackCode.CallBack_Start));
        jiGuang.login(activity, null);
        Map<?, ?> login = (Map<?, ?>) game.take(CallbackCode.CallBack_Login);
        assertEquals(Accounts.current("mchsdk").uid, login.get("uid"));
        assertEquals(Accounts.current("mchsdk").token, login.get("token"));
        assertEquals(Accounts.current("mchsdk").uid, jiGuang.getUserId());
    }

    @Test
    public void switchAccountLogsOutAndSignsInAgain() {
        jiGuang.login(activity, null);
        Map<?, ?> first = (Map<?, ?>) game.take(CallbackCode.CallBack_Login);
        jiGuang.reLogin(activity, null);
        Map<?, ?> second = (Map<?, ?>) game.take(CallbackCode.CallBack_Login);
        assertEquals(first.get("uid"), second.get("uid"));
        assertNotEquals(first.get("token"), second.get("token"));
    }

    @Test
    public void roleReportsReachTheSdkWithoutACallback() {
        jiGuang.login(activity, null);
        game.take(CallbackCode.CallBack_Login);
        jiGuang.roleCreate(activity, ChannelJobs.role());
        jiGuang.roleLogin(activity, ChannelJobs.role());
        jiGuang.roleUpgrade(activity, ChannelJobs.role());
        assertEquals("[" + CallbackCode.CallBack_Start + "]", game.codes().toString());
    }

    @Test
    public void payFailsUnpaidAndSucceedsWhenPaid() throws Exception {
        jiGuang.login(activity, null);
        game.take(CallbackCode.CallBack_Login);
        PayModel pay = new PayModel();
        jiGuang.charge(activity, pay, ChannelJobs.order(jiGuang.getUserId()));
        assertEquals("支付失败", game.take(CallbackCode.CallBack_PayFail));
        Billing.setPaid(true);
        jiGuang.charge(activity, pay, ChannelJobs.order(jiGuang.getUserId()));
        assertEquals("支付成功", game.take(CallbackCode.CallBack_PaySuccess));
    }

    @Test
    public void exitDialogExitsTheGame() {
        assertTrue(jiGuang.hasExitView());
        jiGuang.showExitView(activity);
        assertEquals("exit game", game.take(CallbackCode.CallBack_LoginExitGame));
    }

    @Test
    public void floatShowsAndHidesOnlyOnceLoggedIn() {
        int views = ChannelJobs.windowViews(activity);
        jiGuang.controlFlow(activity, true);
        assertEquals(views, ChannelJobs.windowViews(activity));
        jiGuang.login(activity, null);
        game.take(CallbackCode.CallBack_Login);
        jiGuang.controlFlow(activity, true);
        assertEquals(views + 1, ChannelJobs.windowViews(activity));
        jiGuang.controlFlow(activity, false);
        assertEquals(views, ChannelJobs.windowViews(activity));
    }

    @Test
    public void realNameIsReportedForAdultsOnly() {
        realName("2000-01-01");
        jiGuang.login(activity, null);
        game.take(CallbackCode.CallBack_Login);
        assertEquals("2000-01-01", ((Map<?, ?>) game.take(CallbackCode.CallBack_Renzheng)).get("birthday"));
        realName((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10) + "-01-01");
        jiGuang.login(activity, null);
        game.take(CallbackCode.CallBack_Login);
        assertFalse(game.codes().contains(CallbackCode.CallBack_Renzheng));
    }

    /** Adapters that find the newer SDK's init / login by reflection sign in through them. */
    @Test
    public void reflectiveAdaptersSignIn() {
        SdkImplXingYang xingYang = new SdkImplXingYang();
        xingYang.init(activity, ChannelJobs.initModel(), game);
        xingYang.login(activity, null);
        assertEquals(Accounts.current("mchsdk").uid, ((Map<?, ?>) game.take(CallbackCode.CallBack_Login)).get("uid"));
        xingYang.showExitView(activity);
        assertEquals("exit game", game.take(CallbackCode.CallBack_LoginExitGame));
        // 57Huyu signs in once the privacy agreement is answered, WeiHu2 once init is finished
        for (CommonInterface adapter : new CommonInterface[]{new SdkImpl57Huyu(), new SdkImplWeiHu2()}) {
            adapter.init(activity, ChannelJobs.initModel(), game);
            assertEquals(adapter.getChannelName(), Accounts.current("mchsdk").uid,
                    ((Map<?, ?>) game.take(CallbackCode.CallBack_Login)).get("uid"));
        }
    }

    @Test
    public void weiHu2ReportsRolesPayAndLogout() {
        SdkImplWeiHu2 weiHu = new SdkImplWeiHu2();
        weiHu.init(activity, ChannelJobs.initModel(), game);
        game.take(CallbackCode.CallBack_Login);
        weiHu.roleCreate(activity, ChannelJobs.role());
        weiHu.roleUpgrade(activity, ChannelJobs.role());
        assertEquals("1", game.take(CallbackCode.CallBack_Role));
        assertEquals("1", game.take(CallbackCode.CallBack_Role));
        PayModel pay = new PayModel();
        pay.amount = 600;
        weiHu.charge(activity, pay, null);
        assertEquals("-1", game.take(CallbackCode.CallBack_PayFail));
        MCApiFactory.getMCApi().loginout(activity); // 用户在sdk悬浮窗内注销
        assertEquals("", game.take(CallbackCode.CallBack_LoginExit));
        game.take(CallbackCode.CallBack_Login);
    }

    private void realName(String birthday) {
        activity.getSharedPreferences("mchsdk_realname", Context.MODE_PRIVATE).edit()
                .putString("birthday", birthday).commit();
    }
}
