package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.Accounts;
import standin.Billing;

import static org.junit.Assert.assertEquals;

/** The YiNiu channel SDK (com.yiniu.sdk) through SdkImplYiNiu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YiNiuSdkTest {

    private final ChannelJobs game = new ChannelJobs();
    private Activity activity;
    private SdkImplYiNiu yiNiu;

    @Before
    public void setUp() {
        activity = ChannelJobs.activity();
        yiNiu = new SdkImplYiNiu();
        yiNiu.init(activity, ChannelJobs.initModel(), game);
        assertEquals("初始化成功", game.take(CallbackCode.CallBack_Start));
        yiNiu.login(activity, null);
    }

    @After
    public void tearDown() {
        Billing.setPaid(false);
    }

    @Test
    public void loginGivesTheAccountsUidAndToken() {
        Map<?, ?> login = (Map<?, ?>) game.take(CallbackCode.CallBack_Login);
        assertEquals(Accounts.current("yiniu").uid, login.get("uid"));
        assertEquals(Accounts.current("yiniu").token, login.get("token"));
    }

    @Test
    public void roleUploadIsShownToThePlayer() {
        yiNiu.roleCreate(activity, ChannelJobs.role());
        yiNiu.roleUpgrade(activity, ChannelJobs.role());
        game.codes();
        assertEquals("角色上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payFailsUnpaidAndSucceedsWhenPaid() throws Exception {
        game.take(CallbackCode.CallBack_Login);
        yiNiu.charge(activity, new PayModel(), ChannelJobs.order(Accounts.current("yiniu").uid));
        assertEquals("支付失败", game.take(CallbackCode.CallBack_PayFail));
        Billing.setPaid(true);
        yiNiu.charge(activity, new PayModel(), ChannelJobs.order(Accounts.current("yiniu").uid));
        assertEquals("支付成功", game.take(CallbackCode.CallBack_PaySuccess));
    }

    @Test
    public void exitLogsOutAndExitsTheGame() {
        yiNiu.showExitView(activity);
        assertEquals("exit game", game.take(CallbackCode.CallBack_LoginExitGame));
    }
}
