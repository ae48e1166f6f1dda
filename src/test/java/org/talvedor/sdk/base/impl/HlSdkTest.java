package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Channel 37 (HunLuo) on the HunLuo SDK, com.hl.sdklibrary. */
public class HlSdkTest extends KyzhAreaCase {

    @Test
    public void hunLuoRunsEachJobThroughGameSdkLogic() throws Exception {
        SdkImplHunLuo sdk = new SdkImplHunLuo();
        sdk.init(activity, initModel("AppId", "7", "AppKey", "k", "chanNel", "1"), listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "hl", "uid", "token", CallbackCode.CallBack_Login);
        assertTrue(floatShown(activity, "hl"));

        reportRoles(sdk);
        assertEquals(3, calls.size());

        String keys = "Hl_user_id Hl_user_access_token Notify_url Sid Product_name Product_desc Extra_info";
        sdk.charge(activity, new PayModel(), order(keys, "Cooperator_trade_no", "XY1", "Price", "6"));
        last(CallbackCode.CallBack_PayFail);
        standin.Billing.setPaid(true);
        sdk.charge(activity, new PayModel(), order(keys, "Cooperator_trade_no", "XY1", "Price", "6"));
        last(CallbackCode.CallBack_PaySuccess);
        assertFalse(sdk.hasExitView());
    }
}
