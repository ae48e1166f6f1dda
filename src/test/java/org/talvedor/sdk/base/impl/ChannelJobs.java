package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.RoleModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.fail;

/** What the channel adapter tests share: the activity, the game's listener, the init model, a role and an order. */
final class ChannelJobs implements PolyListener {

    private final List<Object[]> calls = new ArrayList<Object[]>();

    @Override
    public void onSuccess(int code, Object data) {
        calls.add(new Object[]{code, data});
    }

    /** The data of the first callback with this code that the adapter has given, after the main looper has run. */
    Object take(int code) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < calls.size(); i++) {
            if ((Integer) calls.get(i)[0] == code) {
                return calls.remove(i)[1];
            }
        }
        fail("no callback " + code + " among " + codes());
        return null;
    }

    /** The codes of the callbacks not yet taken, after the main looper has run. */
    List<Integer> codes() {
        ShadowLooper.idleMainLooper();
        List<Integer> codes = new ArrayList<Integer>();
        for (Object[] call : calls) {
            codes.add((Integer) call[0]);
        }
        return codes;
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static int windowViews(Activity activity) {
        return ((ViewGroup) activity.getWindow().getDecorView()).getChildCount();
    }

    /** As PolyGameSdk builds it after the distribution server's init: initMaps is the server's down_parm. */
    static InitModel initModel() {
        InitModel model = new InitModel();
        model.xy_pid = "1";
        model.xy_gid = "1";
        model.initMaps = new LinkedHashMap<String, String>();
        model.initMaps.put("pid", "1");
        model.initMaps.put("gid", "1");
        return model;
    }

    static RoleModel role() {
        RoleModel role = new RoleModel();
        role.serverId = "s1";
        role.serverName = "S1";
        role.roleId = "r1";
        role.roleName = "R1";
        role.roleLevel = "9";
        return role;
    }

    /** The order JSON that the distribution server stand-in gives for a channel account with a reported role. */
    static JSONObject order(String channelUid) throws Exception {
        String api = StandInServer.start() + "/api/shouyou/";
        String uid = post(api + "login/", "xy_pid=1&xy_gid=1&uid=" + channelUid).getString("Uid");
        String sid = post(api + "sdk/", "xy_action=role&xy_pid=1&xy_gid=1&xy_uid=" + uid
                + "&xy_gsid=s1&xy_gsname=S1&roleid=r1&rolename=R1&level=9")
                .getJSONObject("xinyou_parm").getString("xy_sid");
        return post(api + "sdk/", "xy_action=pay&xy_pid=1&xy_gid=1&xy_uid=" + uid + "&xy_sid=" + sid
                + "&xy_gsid=s1&money=6&goodid=g1&goodname=G1&roleid=r1&rolename=R1&other=cp1");
    }

    private static JSONObject post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        return new JSONObject(body.toString("UTF-8")).getJSONObject("data");
    }
}
