package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import standin.Accounts;
import standin.FloatBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** com.talvedor.h5.sdk: SdkImplJiaJiaXinSdk (78); only a paid order is handed on. */
public class H5SdkTest extends ChannelTestBase {

    @Test
    public void jiaJiaXinSdk() throws Exception {
        SdkImplJiaJiaXinSdk impl = new SdkImplJiaJiaXinSdk();
        init(impl);
        ShadowLooper.idleMainLooper(); // the SDK answers init once init() has returned
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("h5").uid, last(CallBack_Login, "uid"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("h5").token, last(CallBack_Login, "sessionId"));
        impl.roleCreate(activity, role());
        pay(impl, CallBack_Login); // unpaid, nothing is handed on: the last callback stays the login
        impl.controlFlow(activity, true);
        assertTrue(FloatBall.isShown(activity, "h5"));
        impl.controlFlow(activity, false);
        assertFalse(FloatBall.isShown(activity, "h5"));
        impl.showExitView(activity);
        last(CallBack_LoginExitGame);
    }
}
