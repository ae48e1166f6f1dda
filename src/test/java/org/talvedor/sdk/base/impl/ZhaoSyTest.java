package org.talvedor.sdk.base.impl;

import org.junit.Test;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** sdk.zhaosy.sdk: SdkImplZhaoShouYou (60); an unpaid order comes back as pay exit. */
public class ZhaoSyTest extends ChannelTestBase {

    @Test
    public void zhaoShouYou() throws Exception {
        SdkImplZhaoShouYou impl = new SdkImplZhaoShouYou();
        init(impl);
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("zhaosy").uid, last(CallBack_Login, "user_id"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("zhaosy").name, last(CallBack_Login, "user_name"));
        impl.roleCreate(activity, role());
        pay(impl, CallBack_PayExit);
    }
}
