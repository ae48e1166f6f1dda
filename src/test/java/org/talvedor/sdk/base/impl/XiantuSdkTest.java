package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Channel 63 (3011) on the XianTu SDK, com.xiantu.sdk. */
public class XiantuSdkTest extends KyzhAreaCase {

    @Test
    public void sdk3011RunsEachJobThroughXTApiManager() throws Exception {
        SdkImpl3011 sdk = new SdkImpl3011();
        sdk.init(activity, new InitModel(), listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "xiantu", "user_id", "token", CallbackCode.CallBack_Login);

        reportRoles(sdk);
        assertEquals(6, calls.size());
        last(CallbackCode.CallBack_CreatRole);

        PayModel pay = new PayModel();
        pay.productName = "60元宝";
        sdk.charge(activity, pay, order("", "CpNumber", "XY1", "ProductPrice", "6"));
        assertToast("订单XY1 ￥6 未支付");
        last(CallbackCode.CallBack_PayFail);
        standin.Billing.setPaid(true);
        sdk.charge(activity, pay, order("", "CpNumber", "XY1", "ProductPrice", "6"));
        last(CallbackCode.CallBack_PaySuccess);
        assertFalse(sdk.hasExitView());
    }
}
