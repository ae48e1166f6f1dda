package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Channel 3 (BenJiangShan) on the YiMi SDK, com.sdk.yimisdk. */
public class YimiSdkTest extends KyzhAreaCase {

    @Test
    public void benJiangShanRunsEachJobThroughYMGameSDK() throws Exception {
        SdkImplBenJiangShan sdk = new SdkImplBenJiangShan();
        sdk.onCreateApplication(activity.getApplication());
        sdk.init(activity, new InitModel(), listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "yimi", "oid", "token", CallbackCode.CallBack_Login);
        assertEquals(Accounts.current("yimi").name, ((Map<?, ?>) last(CallbackCode.CallBack_Login)).get("name"));

        reportRoles(sdk);
        assertEquals(3, calls.size());

        String keys = "pid pname pdesc ext callbackinfo callbackurl roleid level rolename gold sname sid";
        sdk.charge(activity, new PayModel(), order(keys, "cp_order_id", "XY1", "amount", "6"));
        last(CallbackCode.CallBack_PayFail);
        standin.Billing.setPaid(true);
        sdk.charge(activity, new PayModel(), order(keys, "cp_order_id", "XY1", "amount", "6"));
        last(CallbackCode.CallBack_PaySuccess);

        assertTrue(sdk.hasExitView());
        sdk.showExitView(activity);
        assertTrue(activity.isFinishing());
    }
}
