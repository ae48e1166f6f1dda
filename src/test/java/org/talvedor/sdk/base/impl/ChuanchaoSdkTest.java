package org.talvedor.sdk.base.impl;

import org.junit.Test;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Channel 31 (ChuangChao) on the ChuangChao SDK, com.chuanchao.sdklibrary. */
public class ChuanchaoSdkTest extends KyzhAreaCase {

    @Test
    public void chuangChaoRunsEachJobThroughGameSdkLogic() throws Exception {
        SdkImplChuangChao sdk = new SdkImplChuangChao();
        sdk.onCreateApplication(activity.getApplication());
        sdk.init(activity, new InitModel(), listener);
        last(CallbackCode.CallBack_Start);

        sdk.login(activity, null);
        Map<?, ?> user = (Map<?, ?>) last(CallbackCode.CallBack_Login);
        assertEquals(Accounts.current("chuanchao").uid, user.get("uid"));
        assertEquals(Accounts.current("chuanchao").name, user.get("name"));
        sdk.reLogin(activity, null);
        last(CallbackCode.CallBack_Login);

        // each report and each payment answers once: the switch cases end with break
        sdk.roleCreate(activity, role());
        assertEquals(4, calls.size());
        last(CallbackCode.CallBack_CreatRole);
        String keys = "GoodDes GoodName uId RoleName ServerId ServerName Time";
        sdk.charge(activity, new PayModel(), order(keys, "OrderId", "XY1", "GoodPrice", "6"));
        assertEquals(5, calls.size());
        last(CallbackCode.CallBack_PayFail);
        standin.Billing.setPaid(true);
        sdk.charge(activity, new PayModel(), order(keys, "OrderId", "XY1", "GoodPrice", "6"));
        assertEquals("SDKPayResult{orderId='XY1'}", String.valueOf(last(CallbackCode.CallBack_PaySuccess)));

        assertTrue(sdk.hasExitView());
        sdk.showExitView(activity);
        last(CallbackCode.CallBack_LoginExitGame);
    }
}
