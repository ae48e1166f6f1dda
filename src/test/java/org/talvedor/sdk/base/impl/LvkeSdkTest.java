package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.Accounts;

import static org.junit.Assert.assertEquals;

/** Channel 80 (LvKe) on the LvKe SDK, com.sw.lvke. */
public class LvkeSdkTest extends KyzhAreaCase {

    @Test
    public void lvKeRunsEachJobThroughLvkeApi() throws Exception {
        SdkImpLvKe sdk = new SdkImpLvKe();
        sdk.onCreateApplication(activity.getApplication());
        sdk.init(activity, initModel("gameId", "5", "gameKey", "k"), listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "lvke", "uid", "token", CallbackCode.CallBack_Login);
        assertEquals(Accounts.current("lvke").name, ((Map<?, ?>) last(CallbackCode.CallBack_Login)).get("userName"));

        reportRoles(sdk);
        sdk.charge(activity, new PayModel(), order("serverId roleId", "cpOrderId", "XY1", "money", "6"));
        assertToast("订单XY1 ￥6 未支付");
        standin.Billing.setPaid(true);
        sdk.charge(activity, new PayModel(), order("serverId roleId", "cpOrderId", "XY1", "money", "6"));
        assertToast("订单XY1 ￥6 支付成功");
        assertEquals(3, calls.size());
    }
}
