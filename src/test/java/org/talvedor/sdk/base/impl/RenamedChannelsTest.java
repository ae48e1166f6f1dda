package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.talvedor.sdk.base.inter.CommonInterface;

import static org.junit.Assert.assertEquals;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** Adapters that only rename another: xianwan (93), WeiLai (98), 28Zhe new SDK (84). */
public class RenamedChannelsTest extends ChannelTestBase {

    @Test
    public void eachRunsItsParentUnderItsOwnName() {
        CommonInterface[] impls = {new SdkImplxianwan(), new SdkImplWeiLai(), new SdkImpl28ZheXinSdk()};
        String[] names = {"xianwan", "weilai", "28zhe_xinsdk"};
        for (int i = 0; i < impls.length; i++) {
            init(impls[i], "appid", "a", "clientkey", "c");
            ShadowLooper.idleMainLooper();
            last(CallBack_Start);
            impls[i].login(activity, null);
            last(CallBack_Login);
            assertEquals(names[i], impls[i].getChannelName());
        }
    }
}
