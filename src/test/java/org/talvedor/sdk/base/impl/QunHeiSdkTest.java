package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Accounts;
import standin.FloatBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.talvedor.sdk.base.util.CallbackCode.*;

/** com.qunhei.qhlibrary: SdkImplQunHei (97), game id from meta-data GAME_ID. */
public class QunHeiSdkTest extends ChannelTestBase {

    @Test
    public void qunHei() throws Exception {
        meta("GAME_ID", 5);
        SdkImplQunHei impl = new SdkImplQunHei();
        init(impl);
        last(CallBack_Start);
        impl.controlFlow(activity, true);
        assertTrue(FloatBall.isShown(activity, "qunhei"));
        impl.controlFlow(activity, false);
        assertFalse(FloatBall.isShown(activity, "qunhei"));
        impl.login(activity, null);
        assertEquals(Accounts.current("qunhei").uid, last(CallBack_Login, "uid"));
        impl.reLogin(activity, null);
        assertEquals(Accounts.current("qunhei").token, last(CallBack_Login, "token"));
        impl.roleCreate(activity, role());
        assertEquals("-1", pay(impl, CallBack_PayFail));
        impl.openRealNamePage(activity);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
