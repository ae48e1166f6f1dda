/*
 * Adapts the game's common SDK interface to the PKGameSDK channel SDK. init registers one
 * IPKGameCallBack that turns the SDK's init and login codes into PolyListener events, while login,
 * charge and role reporting only call into the SDK and leave the result to that callback. The
 * Activity and Application lifecycle methods forward each event to the SDK singleton. init must
 * run first, because it stores the listener and the Activity that the callback and permission
 * forwarding use later. A logout callback ends the process whatever code it carries.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.hnxd.pksuper.protocol.request.PKPayInfo;
import com.hnxd.pksuper.protocol.request.PKReportRoleInfo;
import com.hnxd.pksuper.protocol.response.PkUserInfo;
import com.hnxd.pksuper.protocol.sdk.IPKGameCallBack;
import com.hnxd.pksuper.protocol.sdk.PKGameSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IActivityOnRequestPermissionsResult;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

// 彭科平台
public class SdkImplPengKe implements CommonInterface, IActivityCycle, IActivityOnRequestPermissionsResult, IApplication {
    /**
     * Set in init and read by the init-result branch of the callback; the login branches use the
     * init parameter captured by the anonymous class, which is the same object.
     */
    private PolyListener mPolyListener;
    /**
     * Activity from init, reused when forwarding permission results because that callback arrives
     * without an Activity.
     */
    private Activity mActivity;
    /**
     * Channel user id; written only through setUserId and cleared on login failure or logout,
     * never filled from the login callback itself.
     */
    private String sdkUserId;

    //初始化
    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        this.mPolyListener = polyListener;
        this.mActivity = activity;

        // This class declares no onCreate hook, so the SDK's onCreate is sent here on the init
        // Activity, before init.
        PKGameSDK.getInstance().onCreate(activity);
        PKGameSDK.getInstance().init(activity, new IPKGameCallBack() {

            @Override
            public void onInitState(int code, String msg) {
                Logger.d("init code : " + code + "   msg : " + msg);
                // Init code 1 means success; any other code is reported as CallBack_StartFail with
                // the SDK's message, still through onSuccess, so the caller tells them apart only
                // by the callback code.
                if (code == 1) {
                    mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
                } else {
                    mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, "初始化失败：" + msg);
                }
            }

            @Override
            public void LoginState(int code, PkUserInfo loginInfo) {
                Logger.d("login code : " + code + "   loginInfo : " + loginInfo.toString());
                // Only code 1000 is a successful login; the map carries the publisher user id
                // under mem_id and the CP token under user_token.
                if (code == 1000) { // code = 1000
                    String mem_id = loginInfo.getPublish_user_id();
                    String user_token = loginInfo.getCp_user_token();
                    Logger.d(getChannelName() + " initSuccess mem_id=" + mem_id);
                    Map<String, String> map = new HashMap<>();
                    map.put("mem_id", mem_id);
                    map.put("user_token", user_token);
                    polyListener.onSuccess(CallbackCode.CallBack_Login, map);
                } else {
                    // Any other code clears the stored user id and reports CallBack_LoginFail with
                    // the raw code, e.g. code 1001 gives "sdk code = 1001".
                    sdkUserId = null;
                    polyListener.onSuccess(CallbackCode.CallBack_LoginFail, "sdk code = " + code);
                }

            }

            @Override
            public void onPayState(int code) {
                // Payment results are only logged; no PolyListener event is sent, so the caller
                // hears nothing about the pay outcome from this class.
                Logger.d("pay code : " + code);
            }

            @Override
            public void onLogout(int code) {
                // 3000 marks a successful logout; both branches log and then kill the current
                // process, so a logout never leaves the game running.
                if (code == 3000) {
                    sdkUserId = null;
                    Logger.d("sdk注销回调：注销成功");
                    // 注销成功，关闭应用
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    Logger.d("sdk注销回调：注销失败");
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    //登录
    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // The result arrives later through LoginState of the callback registered in init, so init
        // must have been called first.
        PKGameSDK.getInstance().login();
    }

    //切换账号
    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Switching account reuses the plain login flow; no logout is issued first.
        login(activity, loginModel);
    }

    //支付
    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        PKPayInfo payInfo = new PKPayInfo();

        try {
            // Role and server data come from the nested roleinfo object, product and order data
            // from the top level; any missing key throws JSONException, which is only printed, so
            // no payment is started.
            JSONObject roleInfoJson = jsonData.getJSONObject("roleinfo");

            // product_price is read with getInt, so a fractional price such as 6.5 is truncated to
            // 6.
            payInfo.setAmount(jsonData.getInt("product_price"));
            payInfo.setRole_id(roleInfoJson.getString("role_id"));
            payInfo.setAttach(roleInfoJson.getString("attach"));
            payInfo.setRole_name(roleInfoJson.getString("role_name"));
            payInfo.setProduct_id(jsonData.getString("product_id"));
            payInfo.setProduct_name(jsonData.getString("product_name"));
            payInfo.setZone_id(roleInfoJson.getString("server_id"));
            payInfo.setZone_name(roleInfoJson.getString("server_name"));

            // A level of 0 is raised to 1 before sending, e.g. role_level 0 becomes 1 while 35
            // passes unchanged.
            int roleLevel = roleInfoJson.getInt("role_level");
            if (roleLevel == 0) roleLevel = 1;
            payInfo.setRole_level(roleLevel);
            payInfo.setCp_order_sn(jsonData.getString("cp_order_id"));

            // Reached only when every field above parsed.
            PKGameSDK.getInstance().pay(activity, payInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 显示退出界面，没有退出界面

    @Override
    public void showExitView(Activity activity) {

    }

    //没有退出界面
    @Override
    public boolean hasExitView() {
        // Tells the caller there is no channel exit dialog, so it must handle exit itself.
        return false;
    }

    // 打开实名认证页，没有实名认证页

    @Override
    public void openRealNamePage(Activity activity) {

    }

    //不需要debug
    @Override
    public void setDebug(boolean debug) {

    }

    //没有个人中心
    @Override
    public boolean showPersonView(Activity activity) {
        // false tells the caller that no personal centre was shown.
        return false;
    }

    //不需要控制悬浮球
    @Override
    public void controlFlow(Activity activity, boolean isShow) {
    }

    // 角色登录、创建、升级共用的角色信息上报
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        // Login, creation and level-up all send this same snapshot, so the SDK is not told which
        // event triggered it.
        PKReportRoleInfo roleInfo = new PKReportRoleInfo();
        roleInfo.setRole_id(roleModel.roleId);
        roleInfo.setRole_name(roleModel.roleName);
        roleInfo.setRole_level(roleModel.roleLevel);
        roleInfo.setZone_id(roleModel.serverId);
        roleInfo.setZone_name(roleModel.serverName);
        roleInfo.setBalance(roleModel.roleLastMoney);
        roleInfo.setVip(roleModel.vipLevel);
        roleInfo.setParty_name(roleModel.partyName);
        // attach is a fixed text, not taken from the role model.
        roleInfo.setAttach("附加元数据");

        PKGameSDK.getInstance().submitRoleInfo(activity, roleInfo);
    }

    // 角色登录
    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    // 创建角色
    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    // 等级升级
    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public String getUserId() {
        // Returns whatever setUserId stored, or null after a failed login or a logout.
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        this.sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        return "20220328";
    }

    @Override
    public String getChannelName() {
        return "pengke";
    }


    @Override
    public void onDestroy(Activity activity) {
        // Each lifecycle hook below passes the same Activity straight to the SDK singleton;
        // onRestart and onStop also log.
        PKGameSDK.getInstance().onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        PKGameSDK.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Logger.d("pengke onRestart");
        PKGameSDK.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        PKGameSDK.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        PKGameSDK.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Logger.d("pengke onStop");
        PKGameSDK.getInstance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int code, int resultCode, Intent data) {
        PKGameSDK.getInstance().onActivityResult(activity, code, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        PKGameSDK.getInstance().onNewIntent(activity, intent);
    }

    @Override
    public void onRequestPermissionsResult(Integer code, String[] permissions, Integer[] results) {
        // The SDK takes a primitive int array, so the boxed results are copied one by one; a null
        // element would throw NullPointerException on unboxing.
        int[] temp = new int[results.length];
        for (int i = 0; i < results.length; i++) {
            temp[i] = results[i];
        }
        // mActivity comes from init, so this only works after init has run.
        PKGameSDK.getInstance().onRequestPermissionsResult(mActivity, code, permissions, temp);
    }

    @Override
    public void onCreateApplication(Application application) {
        // The Application hooks use no instance state, so they work before init.
        PKGameSDK.getInstance().onAppOnCreate(application);
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
        PKGameSDK.getInstance().onAppAttachBaseContext(application, base);
    }
}
