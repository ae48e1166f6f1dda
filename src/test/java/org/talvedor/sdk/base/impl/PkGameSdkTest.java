package org.talvedor.sdk.base.impl;

import org.junit.Test;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** com.hnxd.pksuper.protocol: SdkImplPengKe (50); pay, roles and logout end in the SDK and its server. */
public class PkGameSdkTest extends ChannelTestBase {

    @Test
    public void pengKe() {
        SdkImplPengKe impl = new SdkImplPengKe();
        init(impl);
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("pkgame").uid, last(CallBack_Login, "mem_id"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("pkgame").token, last(CallBack_Login, "user_token"));
    }
}
