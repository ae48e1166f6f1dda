package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Channel 13 (JunZi) on the YuLong SDK, com.yulong.gamesdk, which starts with the application. */
public class YulongSdkTest extends KyzhAreaCase {

    @Test
    public void junZiRunsEachJobThroughGameSdk() throws Exception {
        SdkImplJunZi sdk = new SdkImplJunZi();
        sdk.onCreateApplication(activity.getApplication());
        sdk.init(activity, new InitModel(), listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "yulong", null, "token", CallbackCode.CallBack_Login);

        reportRoles(sdk);
        PayModel pay = new PayModel();
        pay.productId = "p1";
        sdk.charge(activity, pay, order("goodsAccount", "orderid", "XY1", "goodsPrices", "6"));
        assertToast("订单XY1 ￥6 未支付");
        assertEquals(3, calls.size());
        assertFalse(sdk.hasExitView());
    }
}
