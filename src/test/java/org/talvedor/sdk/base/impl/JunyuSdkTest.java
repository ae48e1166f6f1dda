package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Channel 22 (8U) on the 8U SDK, com.junyu.sdk. */
public class JunyuSdkTest extends KyzhAreaCase {

    @Test
    public void sdk8URunsEachJobThroughGame8USDK() throws Exception {
        SdkImpl8U sdk = new SdkImpl8U();
        sdk.attachBaseContext(activity.getApplication(), activity.getApplication());
        sdk.onCreateApplication(activity.getApplication());
        sdk.init(activity, initModel("appid", "7"), listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "junyu", "uid", "token", CallbackCode.CallBack_CutLogin);

        reportRoles(sdk);
        sdk.charge(activity, new PayModel(), order("uid appid serverId serverName roleId roleName roleLevel"
                + " productId productName productDesc count quantifier time extString", "cpOrderId", "XY1", "money", "6"));
        assertToast("订单XY1 ￥6 未支付");
        assertEquals(3, calls.size());

        sdk.controlFlow(activity, true);
        assertTrue(floatShown(activity, "junyu"));
        sdk.controlFlow(activity, false);
        assertFalse(floatShown(activity, "junyu"));

        assertTrue(sdk.hasExitView());
        sdk.showExitView(activity);
        last(CallbackCode.CallBack_LoginExitGame);
    }
}
