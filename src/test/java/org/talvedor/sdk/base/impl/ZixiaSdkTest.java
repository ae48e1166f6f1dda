package org.talvedor.sdk.base.impl;

import org.junit.Test;

import standin.Accounts;
import standin.FloatBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** com.zxlib: SdkImplZixia (108), keys from meta-data; login hands on a code and shows the user-centre float. */
public class ZixiaSdkTest extends ChannelTestBase {

    @Test
    public void zixia() throws Exception {
        meta("APPID", "z1");
        meta("GKEY", "g1");
        meta("APP_SECRET", "s1");
        SdkImplZixia impl = new SdkImplZixia();
        init(impl);
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("zixia").token, last(CallBack_Login, "code"));
        assertEquals("s1", last(CallBack_Login, "appsecret"));
        assertTrue(FloatBall.isShown(activity, "zixia"));
        impl.roleLogin(activity, role());
        last(CallBack_CreatRole);
        pay(impl, CallBack_PayFail);
    }
}
