package org.talvedor.sdk.base.impl;

import org.junit.Test;

import standin.Accounts;
import standin.FloatBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** com.shuyou.sdk: SdkImplShuyou (102); its pay and role results are not handed on. */
public class ShuyouSdkTest extends ChannelTestBase {

    @Test
    public void shuyou() throws Exception {
        SdkImplShuyou impl = new SdkImplShuyou();
        init(impl);
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("shuyou").token, last(CallBack_Login, "token"));
        assertTrue(FloatBall.isShown(activity, "shuyou"));
        FloatBall.hide(activity, "shuyou");
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("shuyou").token, last(CallBack_CutLogin, "uid"));
        impl.roleCreate(activity, role());
        impl.charge(activity, payModel(), order());
        impl.controlFlow(activity, true);
        assertTrue(FloatBall.isShown(activity, "shuyou"));
        impl.showExitView(activity);
        last(CallBack_LoginExitGame);
    }
}
