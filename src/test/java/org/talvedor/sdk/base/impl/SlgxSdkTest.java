package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Channel 35 (HaiYang) on the HaiYang SDK, com.slgx.sdk. */
public class SlgxSdkTest extends KyzhAreaCase {

    @Test
    public void haiYangRunsEachJobThroughApi() throws Exception {
        SdkImplHaiYang sdk = new SdkImplHaiYang();
        sdk.init(activity, new InitModel(), listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "slgx", "uid", "token", CallbackCode.CallBack_Login);

        reportRoles(sdk);
        sdk.charge(activity, new PayModel(), order("gId gName sId sName rId rName", "other", "XY1", "money", "6"));
        assertToast("订单XY1 ￥6.0 未支付");
        assertEquals(3, calls.size());
        assertFalse(sdk.hasExitView());
    }
}
