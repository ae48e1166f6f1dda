package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import standin.Billing;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Drives a channel adapter as PolyGameSdk does and records what it hands back to the PolyListener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class ChannelTestBase {

    protected Activity activity;
    protected final List<Object[]> calls = new ArrayList<>();
    protected final PolyListener listener = (code, data) -> calls.add(new Object[]{code, data});

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Billing.setPaid(false);
    }

    /** init with the distribution server's down_parm (key, value, ...) as initMaps. */
    protected void init(CommonInterface impl, String... downParm) {
        InitModel model = new InitModel();
        model.initMaps = new LinkedHashMap<>();
        for (int i = 0; i < downParm.length; i += 2) {
            model.initMaps.put(downParm[i], downParm[i + 1]);
        }
        impl.init(activity, model, listener);
    }

    /** The data of the last callback, which must have this code. */
    protected Object last(int code) {
        assertFalse("no callback", calls.isEmpty());
        Object[] call = calls.get(calls.size() - 1);
        assertEquals("code", code, call[0]);
        return call[1];
    }

    protected Object last(int code, String key) {
        return ((Map<?, ?>) last(code)).get(key);
    }

    protected static void meta(String key, Object value) {
        Context context = RuntimeEnvironment.getApplication();
        android.content.pm.ApplicationInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString(key, String.valueOf(value));
    }

    protected static RoleModel role() {
        RoleModel role = new RoleModel();
        role.uid = "1";
        role.serverId = "1";
        role.serverName = "s1";
        role.roleId = "r1";
        role.roleName = "n1";
        role.roleLevel = "10";
        role.vipLevel = "1";
        role.roleCreateTime = "1700000000";
        return role;
    }

    protected static PayModel payModel() {
        PayModel pay = new PayModel();
        pay.amount = 600;
        pay.serverId = "1";
        pay.roleId = "r1";
        pay.roleName = "n1";
        pay.productId = "g1";
        pay.productName = "gem";
        return pay;
    }

    /**
     * charge with the server's order: unpaid, the adapter hands on unpaidCode; once billing says paid,
     * CallBack_PaySuccess. Returns the unpaid callback's data.
     */
    protected Object pay(CommonInterface impl, int unpaidCode) throws Exception {
        JSONObject order = order();
        impl.charge(activity, payModel(), order);
        Object unpaid = last(unpaidCode);
        Billing.setPaid(true);
        impl.charge(activity, payModel(), order);
        last(CallbackCode.CallBack_PaySuccess);
        return unpaid;
    }

    /** The order JSON that the distribution server makes for a 6-yuan purchase, as charge() gets it. */
    protected static JSONObject order() throws Exception {
        String url = StandInServer.start() + "/api/shouyou/";
        String uid = post(url + "login/", "xy_pid=1&xy_gid=1&uid=u1").getString("Uid");
        String sid = post(url + "sdk/", "xy_action=role&xy_uid=" + uid + "&xy_gsid=1&xy_gsname=s1&roleid=r1"
                + "&rolename=n1&level=10").getJSONObject("xinyou_parm").getString("xy_sid");
        return post(url + "sdk/", "xy_action=pay&xy_uid=" + uid + "&xy_sid=" + sid + "&xy_gsid=1&money=6"
                + "&goodid=g1&goodname=gem&roleid=r1&rolename=n1");
    }

    private static JSONObject post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes("UTF-8"));
        JSONObject answer = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        assertEquals(answer.toString(), 1, answer.getInt("code"));
        return answer.getJSONObject("data");
    }
}
