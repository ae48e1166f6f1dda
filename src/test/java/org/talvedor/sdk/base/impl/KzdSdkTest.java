package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Channel 70 (GT) on the KZD SDK, com.kzd.sdk. */
public class KzdSdkTest extends KyzhAreaCase {

    @Test
    public void gtRunsEachJobThroughKzdSdkManager() throws Exception {
        SdkImplGT sdk = new SdkImplGT();
        sdk.init(activity, new InitModel(), listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "kzd", "uid", "sessionid", CallbackCode.CallBack_Login);

        reportRoles(sdk);
        sdk.charge(activity, new PayModel(), order("serverid extinfo", "cporderid", "XY1", "pay_money", "6"));
        assertToast("订单XY1 ￥6 未支付");
        assertEquals(3, calls.size());

        assertTrue(sdk.hasExitView());
        sdk.showExitView(activity);
        last(CallbackCode.CallBack_LoginExitGame);
    }
}
