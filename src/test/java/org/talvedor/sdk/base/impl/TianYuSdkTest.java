package org.talvedor.sdk.base.impl;

import org.junit.Test;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** com.tygrm.sdk: SdkImplTianYu (39); its pay results are not handed on. */
public class TianYuSdkTest extends ChannelTestBase {

    @Test
    public void tianYu() throws Exception {
        SdkImplTianYu impl = new SdkImplTianYu();
        init(impl);
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("tianyu").uid, last(CallBack_Login, "uid"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("tianyu").token, last(CallBack_Login, "token"));
        impl.roleCreate(activity, role());
        impl.charge(activity, payModel(), order());
        impl.showExitView(activity);
        last(CallBack_LoginExitGame);
    }
}
