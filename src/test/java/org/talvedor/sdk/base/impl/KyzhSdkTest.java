package org.talvedor.sdk.base.impl;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Channels 4 (ChuangYou) and 15 (XiaoBingGame) on the Kyzh SDK, com.kyzh.sdk. */
public class KyzhSdkTest extends KyzhAreaCase {

    @Test
    public void chuangYouRunsEachJobThroughBjkyzhInitSdk() throws Exception {
        SdkImplChuangYou sdk = new SdkImplChuangYou();
        sdk.init(activity, initModel("APP_ID", "7", "LOGIN_KEY", "k"), listener);
        last(CallbackCode.CallBack_Start);

        loginAndSwitch(sdk, "kyzh", "uid", "sessionid", CallbackCode.CallBack_Login);
        reportRoles(sdk);
        assertEquals(6, calls.size());
        assertEquals("r1", last(CallbackCode.CallBack_CreatRole));

        JSONObject order = order("uid serverid charid extinfo", "cporderid", "XY1", "pay_money", "6");
        sdk.charge(activity, new PayModel(), order);
        last(CallbackCode.CallBack_PayFail);
        standin.Billing.setPaid(true);
        sdk.charge(activity, new PayModel(), order);
        assertEquals("XY1", last(CallbackCode.CallBack_PaySuccess));

        assertTrue(sdk.hasExitView());
        sdk.showExitView(activity);
        last(CallbackCode.CallBack_LoginExitGame);
    }

    @Test
    public void xiaoBingGameNeedsTheServersKeysToStart() {
        SdkImplXiaoBingGame sdk = new SdkImplXiaoBingGame();
        sdk.init(activity, new InitModel(), listener);
        last(CallbackCode.CallBack_StartFail);
        sdk.init(activity, initModel("APP_ID", "7", "LOGIN_KEY", "k", "PAY_KEY", "p"), listener);
        last(CallbackCode.CallBack_Start);
    }

    @Test
    public void xiaoBingGameLogsInWithTheFloatBallAndPaysInTheCashier() throws Exception {
        SdkImplXiaoBingGame sdk = new SdkImplXiaoBingGame();
        sdk.init(activity, initModel("APP_ID", "7", "LOGIN_KEY", "k", "PAY_KEY", "p"), listener);
        sdk.login(activity, null);
        String token = assertLogin(CallbackCode.CallBack_Login, "kyzh", "uid", "token");
        assertTrue(floatShown(activity, "kyzh"));

        int before = calls.size();
        sdk.reLogin(activity, null);
        assertEquals(CallbackCode.CallBack_LoginExit, calls.get(before)[0]);
        assertNotEquals(token, assertLogin(CallbackCode.CallBack_Login, "kyzh", "uid", "token"));

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.controlFlow(other, false);
        assertFalse(floatShown(other, "kyzh"));
        sdk.controlFlow(other, true);
        assertTrue(floatShown(other, "kyzh"));

        sdk.roleCreate(activity, role());
        sdk.charge(activity, new PayModel(), order("serverid extinfo", "cporderid", "XY2", "pay_money", "6"));
        assertToast("订单XY2 ￥6 未支付");
        assertFalse(sdk.hasExitView());
    }
}
