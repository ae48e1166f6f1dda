package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Channel 77 (HuanJuYou) on the SboRan SDK, com.sboran.game.sdk. */
public class SboranSdkTest extends KyzhAreaCase {

    @Test
    public void huanJuYouRunsEachJobThroughSdkManager() throws Exception {
        SdkImplHuanJuYou sdk = new SdkImplHuanJuYou();
        sdk.onCreateApplication(activity.getApplication());
        sdk.init(activity, new InitModel(), listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "sboran", null, "token", CallbackCode.CallBack_Login);
        assertTrue(floatShown(activity, "sboran"));
        sdk.controlFlow(activity, false);
        assertFalse(floatShown(activity, "sboran"));
        sdk.controlFlow(activity, true);
        assertTrue(floatShown(activity, "sboran"));

        reportRoles(sdk);
        assertEquals(6, calls.size());
        last(CallbackCode.CallBack_CreatRole);

        String keys = "productName productId productCount exchangeRate serverId serverName roleId roleName"
                + " roleLevel balance roleVip partyName";
        sdk.charge(activity, new PayModel(), order(keys, "extInfo", "XY1", "money", "6"));
        assertEquals("未支付", last(CallbackCode.CallBack_PayFail));
        standin.Billing.setPaid(true);
        sdk.charge(activity, new PayModel(), order(keys, "extInfo", "XY1", "money", "6"));
        last(CallbackCode.CallBack_PaySuccess);
    }
}
