package org.talvedor.sdk.base.impl;

import org.junit.Test;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** com.taoshouyou.sdk: SdkImplPianYiWan (12); pay and role results are only logged. */
public class TaoShouYouSdkTest extends ChannelTestBase {

    @Test
    public void pianYiWan() throws Exception {
        SdkImplPianYiWan impl = new SdkImplPianYiWan();
        init(impl);
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("taoshouyou").uid, last(CallBack_Login, "userId"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("taoshouyou").token, last(CallBack_Login, "token"));
        impl.roleLogin(activity, role());
        impl.charge(activity, payModel(), order());
        last(CallBack_Login);
    }
}
