package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** com.ywsdk.sdk: SdkImplYiWan (17); no role reports, and the exit result is not handed on. */
public class YwSdkTest extends ChannelTestBase {

    @Test
    public void yiWan() throws Exception {
        SdkImplYiWan impl = new SdkImplYiWan();
        impl.onCreateApplication(RuntimeEnvironment.getApplication());
        init(impl);
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("ywsdk").name, last(CallBack_Login, "username"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("ywsdk").token, last(CallBack_Login, "token"));
        assertEquals("支付未完成", pay(impl, CallBack_PayFail));
    }
}
