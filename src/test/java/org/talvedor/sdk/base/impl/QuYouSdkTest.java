package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** cn.hotapk.qysdk: SdkImplXinDong (55); pay sends the role last reported. */
public class QuYouSdkTest extends ChannelTestBase {

    @Test
    public void xinDong() throws Exception {
        SdkImplXinDong impl = new SdkImplXinDong();
        impl.onCreateApplication(RuntimeEnvironment.getApplication());
        init(impl);
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("quyou").uid, last(CallBack_Login, "uid"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("quyou").token, last(CallBack_Login, "token"));
        impl.roleCreate(activity, role());
        last(CallBack_CreatRole);
        pay(impl, CallBack_PayFail);
        impl.showExitView(activity);
        last(CallBack_LoginExitGame);
    }
}
