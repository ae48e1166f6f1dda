package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Channel 23 (HaoChen) on the HaoChen SDK, com.haochen.sdk. */
public class HaochenSdkTest extends KyzhAreaCase {

    private static final String KEYS = "RoleId ServerId GoodsName GoodsDesc Count ExtParams";

    @Test
    public void haoChenRunsEachJobThroughSQGamesSdk() throws Exception {
        SdkImplHaoChen sdk = new SdkImplHaoChen();
        sdk.init(activity, new InitModel(), listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "haochen", "userid", "token", CallbackCode.CallBack_Login);

        reportRoles(sdk);
        assertEquals(3, calls.size());

        sdk.charge(activity, new PayModel(), order(KEYS, "CpOrderId", "XY1", "Money", "6"));
        assertEquals("未支付", last(CallbackCode.CallBack_PayFail));
        standin.Billing.setPaid(true);
        sdk.charge(activity, new PayModel(), order(KEYS, "CpOrderId", "XY1", "Money", "6"));
        last(CallbackCode.CallBack_PaySuccess);
        assertFalse(sdk.hasExitView());
    }

    @Test
    public void haoChenTellsThePlayerWhenTheOrderLacksAKey() throws Exception {
        SdkImplHaoChen sdk = new SdkImplHaoChen();
        sdk.init(activity, new InitModel(), listener);
        sdk.charge(activity, new PayModel(), order(KEYS, "CpOrderId", "XY1"));
        assertToast("请求支付异常，请检查参数");
        assertEquals(1, calls.size());
    }
}
