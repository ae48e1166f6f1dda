/*
 * Reuses SdkImplZhuoYue and overrides the channel name and version, the three role reports and
 * charge. The overrides call into KyzhLib through reflection, looking each method up by name and
 * exact parameter types at run time. Each call gets one of two listener fields whose callbacks are
 * empty, so neither role reports nor payments send a result back to the game. JSON and reflection
 * exceptions are printed and swallowed, so a failed call returns normally.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.util.Log;

import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.PayListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.Logger;

public class SdkImplTuWeiLiuWangLuo extends SdkImplZhuoYue {

    //游客登录监听
    GuestLoginListener guestLoginListener = new GuestLoginListener() {
        // Passed as the last argument of pushRoleInfoNew; both its success and error callbacks do
        // nothing.
        @Override
        public void success() {

        }

        @Override
        public void error(String s) {

        }
    };

    //支付监听
    PayListener payListener = new PayListener() {
        // Passed to startPay; the success and error strings are discarded.
        @Override
        public void success(String s) {

        }

        @Override
        public void error(String s) {

        }
    };

    @Override
    public String getChannelVersion() {
        return "1.0.1";
    }

    @Override
    public String getChannelName() {
        return "TuWeiLiuWangLuo";
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleData) {
        sendRoleInfo(activity, roleData);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleData) {
        sendRoleInfo(activity, roleData);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleData) {
        sendRoleInfo(activity, roleData);
    }

    /**
     * Maps the role to positional strings: name, id, level, fighting as power, server id and
     * server name. The lookup needs the exact signature of an Activity, six Strings and a
     * GuestLoginListener; if it is not found, NoSuchMethodException is printed and nothing is
     * reported. KyzhLib.class is passed as the receiver, which reflection ignores for a static
     * method.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleData) {
        //游戏角色名
        String role_name = roleData.roleName;
        String charid = roleData.roleId;
        //角色等级
        String level = roleData.roleLevel;
        //战斗力
        String power = roleData.fighting;
        //角色区服号
        String serverid = roleData.serverId;
        //角色区服名称
        String servername = roleData.serverName;
        Class<?> clazz = KyzhLib.class;
        try {
            Method method = clazz.getMethod("pushRoleInfoNew", Activity.class, String.class, String.class, String.class, String.class, String.class, String.class, GuestLoginListener.class);
            method.invoke(KyzhLib.class, activity, role_name, charid, level, power, serverid, servername, guestLoginListener);
            Logger.d("invoke sdk init method end");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * SDK充值接口
     *
     * @param activity 上下文
     */
    @Override
    public void charge(Activity activity, PayModel orderModel, JSONObject extend) {
        // Reads all six pay values from extend as strings and does not use orderModel. They are
        // passed to startPay in order: appId, payKey, gameName, gameAreaService, orderAmount,
        // gameOrder. A missing key stops the method before the lookup, and every caught exception
        // is only printed.
        try {
            String appId = extend.getString("appId");
            String payKey = extend.getString("payKey");
            String gameName = extend.getString("gameName");
            String gameAreaService = extend.getString("gameAreaService");
            String orderAmount = extend.getString("orderAmount");
            String gameOrder = extend.getString("gameOrder");
            // The game order id is logged at error level before payment starts.
            Log.e("====charge", gameOrder);
            Class<?> clazz = KyzhLib.class;
            Method method = clazz.getMethod("startPay", Activity.class, String.class, String.class, String.class, String.class, String.class, String.class, PayListener.class);
            method.invoke(clazz, activity, appId, payKey, gameName, gameAreaService, orderAmount, gameOrder, payListener);
            Logger.d("invoke sdk init method end");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
