package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Accounts;
import standin.Billing;
import standin.HuoWancmsSdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests of the adapters on the Huo and Wancms SDKs: the game's screen, its listener, role, pay and order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class HuoWancmsCase {

    protected Activity activity;
    protected final List<Integer> codes = new ArrayList<Integer>();
    protected final List<Object> data = new ArrayList<Object>();
    protected final PolyListener listener = new PolyListener() {
        @Override
        public void onSuccess(int code, Object result) {
            codes.add(code);
            data.add(result);
        }
    };

    @Before
    public void setUpScreen() {
        Billing.setPaid(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The adapter as the program joins it: init with the server's down_parm, then the CallBack_Start. */
    protected <T extends CommonInterface> T init(T adapter) {
        InitModel model = new InitModel();
        model.xy_pid = "1";
        model.xy_gid = "1";
        model.initMaps = new LinkedHashMap<String, String>();
        model.initMaps.put("pid", "1");
        model.initMaps.put("gid", "1");
        adapter.init(activity, model, listener);
        assertEquals(CallbackCode.CallBack_Start, (int) codes.get(0));
        return adapter;
    }

    /** Logs in and gives the CallBack_Login data, checked against the SDK's account. */
    @SuppressWarnings("unchecked")
    protected Map<String, String> login(CommonInterface adapter, String sdk, String uidKey, String tokenKey) {
        signIn(adapter);
        assertEquals(CallbackCode.CallBack_Login, lastCode());
        Map<String, String> login = (Map<String, String>) last();
        Accounts.Account account = Accounts.current(sdk);
        assertEquals(uidKey.equals("username") ? account.name : account.uid, login.get(uidKey));
        assertEquals(account.token, login.get(tokenKey));
        return login;
    }

    /** Logs in; the SDK's login screen answers once the main looper runs. */
    protected void signIn(CommonInterface adapter) {
        adapter.login(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected int lastCode() {
        return codes.get(codes.size() - 1);
    }

    protected Object last() {
        return data.get(data.size() - 1);
    }

    protected void putMetaData(String key, int value) {
        ApplicationInfo info = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putInt(key, value);
    }

    /** Role create, login and level-up; each reaches the SDK (level 1, then 2). */
    protected void roles(CommonInterface adapter, String sdk) {
        adapter.roleCreate(activity, role("1"));
        assertEquals("1", HuoWancmsSdk.lastRole(sdk).level);
        adapter.roleLogin(activity, role("1"));
        adapter.roleUpgrade(activity, role("2"));
        assertEquals("2", HuoWancmsSdk.lastRole(sdk).level);
        assertEquals("r1", HuoWancmsSdk.lastRole(sdk).roleId);
    }

    /** Pays a new order of the server: the SDK is charged for it, in yuan, unpaid unless Billing says paid. */
    protected HuoWancmsSdk.Charge charge(CommonInterface adapter, String sdk) throws JSONException {
        String number = "XY" + System.nanoTime();
        adapter.charge(activity, payModel(), order(number));
        HuoWancmsSdk.Charge charge = HuoWancmsSdk.lastCharge(sdk);
        assertEquals(number, charge.order);
        assertEquals(1.0, Double.parseDouble(charge.amount), 0);
        return charge;
    }

    /** Wancms-style login: the appid from meta-data, the account's name and sign; a switch logs in again. */
    protected void wancmsLogin(CommonInterface adapter, String sdk, String appIdKey) {
        putMetaData(appIdKey, 1234);
        assertEquals("1234", login(init(adapter), sdk, "username", "sign").get("appid"));
        adapter.reLogin(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallbackCode.CallBack_Login, lastCode());
    }

    protected void wancmsRolesAndPay(CommonInterface adapter, String sdk) throws JSONException {
        signIn(init(adapter));
        roles(adapter, sdk);
        assertFalse(charge(adapter, sdk).paid);
    }

    /** The float button: controlFlow hides it, and its logout reaches the game as CallBack_LoginExit. */
    protected void wancmsFloat(CommonInterface adapter) {
        signIn(init(adapter));
        adapter.controlFlow(activity, true);
        adapter.controlFlow(activity, false);
        assertTrue(floatButton() == null || floatButton().getVisibility() == View.GONE);
        adapter.controlFlow(activity, true);
        floatButton().performClick();
        assertEquals(CallbackCode.CallBack_LoginExit, lastCode());
    }

    protected View floatButton() {
        return activity.getWindow().getDecorView().findViewWithTag(HuoWancmsSdk.FLOAT_TAG);
    }

    protected static void answerExitDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static final int LEAVE = DialogInterface.BUTTON_POSITIVE;
    static final int STAY = DialogInterface.BUTTON_NEGATIVE;

    /** The role as the demo fills it. */
    static RoleModel role(String level) {
        RoleModel model = new RoleModel();
        model.uid = "10001";
        model.serverId = "s1";
        model.serverName = "一区";
        model.vipLevel = "5";
        model.roleId = "r1";
        model.roleName = "勇者";
        model.roleLevel = level;
        model.roleCreateTime = "1700000000";
        model.roleLastMoney = "200";
        return model;
    }

    /** The pay as the demo fills it: 100 fen. */
    static PayModel payModel() {
        PayModel model = new PayModel();
        model.amount = 100;
        model.serverId = "s1";
        model.productId = "p1";
        model.productName = "元宝";
        model.productDes = "商品描述";
        model.roleId = "r1";
        model.roleName = "勇者";
        model.extra = "拓展参数";
        model.curCode = "CNY";
        return model;
    }

    /** The order as the distribution server fills the keys that these adapters read. */
    static JSONObject order(String number) throws JSONException {
        JSONObject order = new JSONObject();
        for (String key : new String[]{"cp_order_id", "attach", "ext"}) {
            order.put(key, number);
        }
        for (String key : new String[]{"money", "product_price", "product_count"}) {
            order.put(key, "1");
        }
        for (String key : new String[]{"roleid", "roleId"}) {
            order.put(key, "r1");
        }
        for (String key : new String[]{"serverid", "serverId"}) {
            order.put(key, "s1");
        }
        for (String key : new String[]{"productname", "productName", "productdesc", "productDesc"}) {
            order.put(key, "元宝");
        }
        return order;
    }
}
