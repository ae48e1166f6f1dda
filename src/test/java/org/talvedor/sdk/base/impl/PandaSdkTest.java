package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.Accounts;
import standin.FloatBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** cn.fusion.paysdk.core / cn.paysdk.core: SdkImplNanJingKuChang (49). */
public class PandaSdkTest extends ChannelTestBase {

    @Test
    public void nanJingKuChang() throws Exception {
        SdkImplNanJingKuChang impl = new SdkImplNanJingKuChang();
        impl.onCreateApplication(RuntimeEnvironment.getApplication());
        init(impl);
        impl.login(activity, null);
        assertEquals(Accounts.current("panda").uid, last(CallBack_Login, "user_id"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("panda").uid, last(CallBack_Login, "user_id"));
        impl.roleCreate(activity, role());
        impl.roleUpgrade(activity, role());
        last(CallBack_CreatRole);
        impl.charge(activity, payModel(), order()); // the SDK's pay result goes to the server, not to the game
        impl.controlFlow(activity, true);
        assertTrue(FloatBall.isShown(activity, "panda"));
        impl.showExitView(activity);
        last(CallBack_LoginExitGame);
    }
}
