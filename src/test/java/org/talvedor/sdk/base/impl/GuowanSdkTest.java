package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Accounts;
import standin.FloatBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** com.gw.sdk: SdkImplNanJingHongChu (48) and SdkImplYunYou (106), which signs in through the SDK's newer login. */
public class GuowanSdkTest extends ChannelTestBase {

    private void drive(SdkImplNanJingHongChu impl) throws Exception {
        impl.onCreateApplication(RuntimeEnvironment.getApplication());
        init(impl, "appid", "7", "loginkey", "lk", "paykey", "pk");
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("guowan").token, last(CallBack_Login, "token"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("guowan").token, last(CallBack_CutLogin, "token"));
        impl.roleCreate(activity, role());
        assertEquals("r1", last(CallBack_CreatRole));
        assertEquals("支付未完成", pay(impl, CallBack_PayFail));
        impl.controlFlow(activity, true);
        assertTrue(FloatBall.isShown(activity, "guowan"));
        impl.controlFlow(activity, false);
        assertFalse(FloatBall.isShown(activity, "guowan"));
        impl.showExitView(activity);
        last(CallBack_LoginExitGame);
    }

    @Test
    public void nanJingHongChu() throws Exception {
        drive(new SdkImplNanJingHongChu());
    }

    @Test
    public void yunYou() throws Exception {
        drive(new SdkImplYunYou());
    }
}
