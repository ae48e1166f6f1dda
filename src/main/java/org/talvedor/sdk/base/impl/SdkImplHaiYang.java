/*
 * Adapts one channel's login, payment, role reporting and lifecycle calls to the common interface.
 * Each request is forwarded to the Api singleton, and login answers come back as PolyListener
 * events. init only stores the listener and activity and reports success at once, so it must run
 * before login, whose callback reads mPolyListener. charge and sendRoleInfo copy fields into a
 * JSONObject before handing it to Api. The user id is held only through setUserId and getUserId.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;

import com.slgx.sdk.Api;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;

public class SdkImplHaiYang implements CommonInterface, IActivityCycle {
    /**
     * Set by init and read inside the login callback; it stays null until init has run.
     */
    private PolyListener mPolyListener;
    private Activity mActivity;
    /**
     * Written only by setUserId; the login callback does not store the uid here.
     */
    private String sdkUserId;

    @Override
    public void init(Activity context, InitModel initData, PolyListener listener) {
        mPolyListener = listener;
        mActivity = context;
        // Start success is reported immediately, without any call into Api.
        listener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        Api.Instance().login(activity, new Api.OnListener() {
            @Override
            public void onListener(int ret, String msg, Object obj) {
                // Result code 1001 is the only value treated as a successful login; any other code
                // is reported as CallBack_LoginExit with an empty message.
                if (ret == 1001) {
                    // On success obj is cast unchecked to a string map, and only uid and token are
                    // copied into a fresh map, so any other entries are not passed to the
                    // listener.
                    Map<String, String> mapp = (Map<String, String>) obj;
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("uid", mapp.get("uid"));
                    map.put("token", mapp.get("token"));
                    mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
                } else {
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "");
                }
            }
        });
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // reLogin runs exactly the same flow as login.
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        JSONObject objPay = new JSONObject();
        // Every field is read with getString, so a missing key throws JSONException and the method
        // returns before pay is called.
        try {
            objPay.put("gId", jsonData.getString("gId"));
            objPay.put("gName", jsonData.getString("gName"));
            objPay.put("sId", jsonData.getString("sId"));
            objPay.put("sName", jsonData.getString("sName"));
            objPay.put("rId", jsonData.getString("rId"));
            objPay.put("rName", jsonData.getString("rName"));
            // money arrives as a string and is sent as a number, e.g. "6.00" becomes 6.0; a
            // non-numeric value throws NumberFormatException, which the JSONException catch below
            // does not handle.
            objPay.put("money", Double.valueOf(jsonData.getString("money")));
            objPay.put("other", jsonData.getString("other"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        Api.Instance().pay(activity, objPay, new Api.OnListener() {
            @Override
            public void onListener(int ret, String msg, Object obj) {

            }
        });
    }

    @Override
    public void showExitView(Activity activity) {

    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {

    }

    /**
     * Shared by roleCreate, roleUpgrade and roleLogin, which differ only in the type value they
     * pass.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel, int type) {
        // The app name is read through the label's resource id, so the application label must be a
        // string resource; a labelRes of 0 makes getString throw.
        String appName = activity.getString(activity.getApplicationInfo().labelRes);
        JSONObject objRole = new JSONObject();
        try {
            objRole.put("type", type); //1.角色创建；2.角色升级；3.角色登录
            // gId is fixed at 1 here, while charge takes gId from the caller's JSON.
            objRole.put("gId", 1); //游戏ID
            objRole.put("gName", appName); //游戏名称
            objRole.put("sId", roleModel.serverId); //服务器ID
            objRole.put("sName", roleModel.serverName); //服务器名称
            objRole.put("rId", roleModel.roleId); //角色ID
            objRole.put("rName", roleModel.roleName); //角色名称
            objRole.put("professional", roleModel.profession); //职业id
            objRole.put("sex", roleModel.gender); //性别
            objRole.put("level", roleModel.roleLevel); //等级
            objRole.put("experience", roleModel.experience); //经验
            objRole.put("fighting", roleModel.fighting); //战力
            objRole.put("conversion", roleModel.conversion); //转数
            objRole.put("coinName", "金币"); //金币名
            objRole.put("coins", roleModel.coins); //代币
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Api.role still runs after a failed put above, carrying only the fields added before the
        // failure.
        Api.Instance().role(activity, objRole, new Api.OnListener() {
            @Override
            public void onListener(int ret, String msg, Object obj) {

            }
        });
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 3);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 1);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 2);
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String sdkUserId) {
        this.sdkUserId = sdkUserId;
    }

    @Override
    public String getChannelVersion() {
        return "1.1";
    }

    @Override
    public String getChannelName() {
        return "haiyang";
    }

    @Override
    public void onDestroy(Activity activity) {
        // Only destroy, resume and stop are forwarded to Api; the other lifecycle hooks are left
        // empty.
        Api.Instance().onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        Api.Instance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {
        Api.Instance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }
}
