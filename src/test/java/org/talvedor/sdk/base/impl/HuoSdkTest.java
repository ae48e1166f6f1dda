package org.talvedor.sdk.base.impl;

import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.Billing;
import standin.HuoWancmsSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The adapters on the Huo game SDK (com.huosdk.gamesdk): SdkImplFeiYu and SdkImplZhuZhuYou. */
public class HuoSdkTest extends HuoWancmsCase {

    @Test
    public void feiYuLogsInWithTheSdkAccount() {
        login(init(new SdkImplFeiYu()), "huosdk", "mem_id", "user_token");
    }

    @Test
    public void feiYuSwitchOfAccountEndsTheGame() {
        SdkImplFeiYu feiYu = init(new SdkImplFeiYu());
        signIn(feiYu);
        feiYu.reLogin(activity, null);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void feiYuRolesCarryTheirEvent() {
        SdkImplFeiYu feiYu = init(new SdkImplFeiYu());
        signIn(feiYu);
        roles(feiYu, "huosdk");
        assertEquals("3", HuoWancmsSdk.lastRole("huosdk").event);
        feiYu.roleLogin(activity, role("2"));
        assertEquals("1", HuoWancmsSdk.lastRole("huosdk").event);
        feiYu.roleCreate(activity, role("2"));
        assertEquals("2", HuoWancmsSdk.lastRole("huosdk").event);
    }

    @Test
    public void feiYuPaysTheServerOrderAndHasNoExitView() throws Exception {
        SdkImplFeiYu feiYu = init(new SdkImplFeiYu());
        signIn(feiYu);
        feiYu.roleLogin(activity, role("1"));
        assertFalse(charge(feiYu, "huosdk").paid);
        assertFalse(feiYu.hasExitView());
    }

    @Test
    public void zhuZhuYouSwitchesAccount() {
        SdkImplZhuZhuYou zhuZhuYou = init(new SdkImplZhuZhuYou());
        String token = login(zhuZhuYou, "huosdk", "mem_id", "user_token").get("user_token");
        zhuZhuYou.reLogin(activity, null);
        assertEquals(CallbackCode.CallBack_LoginExit, lastCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallbackCode.CallBack_Login, lastCode());
        assertNotEquals(token, ((Map<?, ?>) last()).get("user_token"));
    }

    @Test
    public void zhuZhuYouRoleNeedsALogin() {
        SdkImplZhuZhuYou zhuZhuYou = init(new SdkImplZhuZhuYou());
        standin.Accounts.logout("huosdk");
        zhuZhuYou.roleCreate(activity, role("1"));
        assertEquals(CallbackCode.CallBack_RoleFail, lastCode());
        signIn(zhuZhuYou);
        zhuZhuYou.roleCreate(activity, role("1"));
        assertEquals(CallbackCode.CallBack_Role, lastCode());
    }

    @Test
    public void zhuZhuYouPayFailsUnlessPaid() throws Exception {
        SdkImplZhuZhuYou zhuZhuYou = init(new SdkImplZhuZhuYou());
        signIn(zhuZhuYou);
        zhuZhuYou.roleLogin(activity, role("1"));
        charge(zhuZhuYou, "huosdk");
        assertEquals(CallbackCode.CallBack_PayFail, lastCode());
        assertEquals("支付未完成", last());
        Billing.setPaid(true);
        assertTrue(charge(zhuZhuYou, "huosdk").paid);
        assertEquals(CallbackCode.CallBack_PaySuccess, lastCode());
    }

    @Test
    public void zhuZhuYouSdkFloatLogsOut() {
        SdkImplZhuZhuYou zhuZhuYou = init(new SdkImplZhuZhuYou());
        signIn(zhuZhuYou);
        floatButton().performClick();
        assertEquals(CallbackCode.CallBack_LoginExit, lastCode());
        assertEquals(null, floatButton());
    }
}
