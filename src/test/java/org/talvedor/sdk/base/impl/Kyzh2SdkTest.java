package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Channel 62 (ZhuoYue) on the Kyzh SDK's second edition, com.kyzh.sdk2, and its subclasses 65 (NanTong92Wan),
 * 67 (WuLiaoWan), 69 (YouWan) and 90 (TuWeiLiuWangLuo), which read other order keys.
 */
public class Kyzh2SdkTest extends KyzhAreaCase {

    private static final InitModel KEYS = initModel("APP_ID", "7", "LOGIN_KEY", "k", "PAY_KEY", "p");

    @Test
    public void zhuoYueRunsEachJobThroughKyzhLib() throws Exception {
        SdkImplZhuoYue sdk = new SdkImplZhuoYue();
        sdk.onCreateApplication(activity.getApplication());
        sdk.init(activity, new InitModel(), listener);
        last(CallbackCode.CallBack_StartFail);
        sdk.init(activity, KEYS, listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "kyzh2", "uid", "token", CallbackCode.CallBack_Login);

        reportRoles(sdk);
        assertEquals(4, calls.size());

        sdk.charge(activity, new PayModel(), order("serverid extinfo charid", "cporderid", "XY1", "pay_money", "6"));
        assertToast("订单XY1 ￥6 未支付");
        standin.Billing.setPaid(true);
        sdk.charge(activity, new PayModel(), order("serverid extinfo charid", "cporderid", "XY1", "pay_money", "6"));
        assertToast("订单XY1 ￥6 支付成功");
        assertFalse(sdk.hasExitView());
    }

    @Test
    public void subclassesPayWithTheirOwnOrderKeys() throws Exception {
        SdkImplZhuoYue[] sdks = {new SdkImplNanTong92Wan(), new SdkImplWuLiaoWan(), new SdkImplYouWan()};
        for (SdkImplZhuoYue sdk : sdks) {
            sdk.init(activity, KEYS, listener);
            String no = "XY" + sdk.getChannelName();
            sdk.charge(activity, new PayModel(), order("serverId extinfo Charid", "cpOrderId", no, "amount", "6"));
            assertToast("订单" + no + " ￥6 未支付");
        }
        SdkImplTuWeiLiuWangLuo tuWei = new SdkImplTuWeiLiuWangLuo();
        tuWei.init(activity, KEYS, listener);
        tuWei.roleCreate(activity, role());
        tuWei.charge(activity, new PayModel(),
                order("appId payKey gameName gameAreaService", "gameOrder", "XY9", "orderAmount", "6"));
        assertToast("订单XY9 ￥6 未支付");
    }
}
