package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Accounts;
import standin.Billing;
import standin.FloatBall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** What the tests of the Kyzh, KZD and other channel adapters share: an activity, the callbacks, the models. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class KyzhAreaCase {

    protected Activity activity;
    protected final List<Object[]> calls = new ArrayList<Object[]>();
    protected final PolyListener listener = new PolyListener() {
        @Override
        public void onSuccess(int code, Object data) {
            calls.add(new Object[]{code, data});
        }
    };

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Billing.setPaid(false);
    }

    @After
    public void unpay() {
        Billing.setPaid(false);
    }

    /** The data of the last callback, which must have the code. */
    protected Object last(int code) {
        assertTrue("no callback", !calls.isEmpty());
        Object[] call = calls.get(calls.size() - 1);
        assertEquals(code, call[0]);
        return call[1];
    }

    /** The last callback has the code and the SDK's account (its uid or name, its token) under the keys given. */
    protected String assertLogin(int code, String sdk, String uidKey, String tokenKey) {
        Map<?, ?> data = (Map<?, ?>) last(code);
        Accounts.Account account = Accounts.current(sdk);
        if (uidKey != null) {
            Object uid = data.get(uidKey);
            assertTrue(uidKey + "=" + uid, account.uid.equals(uid) || account.name.equals(uid));
        }
        assertEquals(account.token, data.get(tokenKey));
        return account.token;
    }

    /** Login, then switch account, which answers switchCode with a fresh token. */
    protected void loginAndSwitch(CommonInterface sdk, String name, String uidKey, String tokenKey, int switchCode) {
        sdk.login(activity, null);
        String token = assertLogin(CallbackCode.CallBack_Login, name, uidKey, tokenKey);
        sdk.reLogin(activity, null);
        assertNotEquals(token, assertLogin(switchCode, name, uidKey, tokenKey));
    }

    protected void reportRoles(CommonInterface sdk) {
        sdk.roleCreate(activity, role());
        sdk.roleLogin(activity, role());
        sdk.roleUpgrade(activity, role());
    }

    protected static InitModel initModel(String... keyValues) {
        InitModel model = new InitModel();
        model.initMaps = new LinkedHashMap<String, String>();
        for (int i = 0; i < keyValues.length; i += 2) {
            model.initMaps.put(keyValues[i], keyValues[i + 1]);
        }
        return model;
    }

    /** An order as the distribution server hands it: the keys given, then each of otherKeys set to "1". */
    protected static JSONObject order(String otherKeys, String... keyValues) throws JSONException {
        JSONObject order = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            order.put(keyValues[i], keyValues[i + 1]);
        }
        for (String key : otherKeys.split(" ")) {
            if (!key.isEmpty()) {
                order.put(key, "1");
            }
        }
        return order;
    }

    protected static RoleModel role() {
        RoleModel role = new RoleModel();
        role.serverId = "1";
        role.serverName = "一区";
        role.roleId = "r1";
        role.roleName = "Ann";
        role.roleLevel = "3";
        role.roleCreateTime = "1700000000";
        role.roleLastMoney = "0";
        return role;
    }

    protected static void assertToast(String text) {
        assertTrue(ShadowToast.getTextOfLatestToast(), String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
    }

    protected static boolean floatShown(Activity activity, String sdk) {
        return FloatBall.isShown(activity, sdk);
    }
}
