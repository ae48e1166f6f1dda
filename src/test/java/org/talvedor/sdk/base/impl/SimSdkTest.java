package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** com.sim.sdk.msdk: SdkImplSiMo (64), app key from meta-data APP_KEY; exit ends the process once confirmed. */
public class SimSdkTest extends ChannelTestBase {

    @Test
    public void siMo() throws Exception {
        meta("APP_KEY", "k64");
        SdkImplSiMo impl = new SdkImplSiMo();
        init(impl);
        last(CallBack_Start);
        impl.login(activity, null);
        assertEquals(Accounts.current("sim").token, last(CallBack_Login, "access_token"));
        assertEquals("k64", last(CallBack_Login, "appid"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("sim").token, last(CallBack_Login, "access_token"));
        impl.roleCreate(activity, role());
        impl.charge(activity, payModel(), order());
        impl.showExitView(activity);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
