/*
 * Connects the ZhongTui SDK to the common channel interface, plus the activity-lifecycle and
 * permission-result hooks. init resolves appId and clientKey, takes the SDK proxy, registers a
 * logout listener and starts the SDK; the SDK callbacks then report start success or failure.
 * Login, charge and role reports call the same proxy, so init must come first. Of the lifecycle
 * hooks, only restart, stop, destroy and permission results reach the SDK; the rest are empty.
 * Every SDK result, failures included, reaches the caller through PolyListener.onSuccess with a
 * CallbackCode.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;

import com.zhongtui.sdk.ZhongTuiSdk;
import com.zhongtui.sdk.ZhongTuiSdkFactory;
import com.zhongtui.sdk.bean.PayParams;
import com.zhongtui.sdk.bean.RoleInfo;
import com.zhongtui.sdk.callback.InitCallback;
import com.zhongtui.sdk.callback.LoginCallback;
import com.zhongtui.sdk.callback.PayCallback;
import com.zhongtui.sdk.listener.OnSdkLogoutListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IActivityOnRequestPermissionsResult;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;
import org.talvedor.sdk.base.util.MetaDataUtil;

public class SdkImplZhongHeng implements CommonInterface, IActivityCycle,
        IActivityOnRequestPermissionsResult {
    private Activity mActivity;
    private PolyListener mPolyListener;
    private String sdkUserId;
    /**
     * Both start as null so that init can tell whether the init map supplied them.
     */
    protected String appId = null;
    protected String clientKey = null;

    /**
     * Assigned in init; every later SDK call goes through it.
     */
    private ZhongTuiSdk zhongTuiSdk;

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        mPolyListener = polyListener;
        mActivity = activity;

        if (initModel.initMaps != null) {
            if (initModel.initMaps.containsKey("appid"))
                appId = initModel.initMaps.get("appid");
            if (initModel.initMaps.containsKey("clientkey"))
                clientKey = initModel.initMaps.get("clientkey");
        }

        // If either key is missing, both are re-read from manifest meta-data, so a value already
        // found in the map is replaced too. For example, if the map has appid but no clientkey,
        // appId is overwritten by the AppID meta-data.
        if (appId == null || clientKey == null) {
            appId = MetaDataUtil.getMetaDataValue(activity, "AppID");
            clientKey = MetaDataUtil.getMetaDataValue(activity, "ClientKey");
        }
        zhongTuiSdk = (ZhongTuiSdk) ZhongTuiSdkFactory.getSdkProxyInstance();
        //初始化之前注册注销回调
        zhongTuiSdk.registerSdkLogoutListener(new OnSdkLogoutListener() {
            @Override
            public void onSdkLogout() {
                Logger.d("sdk注销回调：注销成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "注销成功");
            }
        });

        zhongTuiSdk.init(activity, appId, clientKey, new InitCallback() {
            @Override
            public void onInitSucceed() {
                Logger.d("sdk初始化回调：初始化成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
            }

            @Override
            public void onInitFailed(String message) {
                Logger.d("sdk初始化回调：初始化失败");
                // A failed init still goes through onSuccess and is told apart by
                // CallBack_StartFail, with the SDK message attached.
                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, message);
            }
        });
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        zhongTuiSdk.login(activity, new LoginCallback() {
            @Override
            public void onLoginSucceed(String userID, String token) {
                Map<String, String> map = new HashMap<>();
                // The map keys follow the SDK's casing: userID and token.
                map.put("userID", userID);
                map.put("token", token);
                Logger.d("sdk登录回调：登录成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }

            @Override
            public void onLoginFailed(String message) {
                Logger.d("sdk登录回调：登录失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, message);
            }
        });
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // A relogin runs a normal login and reports with the same login codes.
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject contactJson) {
        PayParams payParams = new PayParams();
        try {
            // The amount is parsed as a float and serverid as an int. A missing key throws
            // JSONException, which is reported as CallBack_PayFail with an empty message. A
            // non-numeric amount or serverid throws NumberFormatException, which is not caught
            // here.
            payParams.setAmount(Float.parseFloat(contactJson.getString("amount")));
            payParams.setExtension(contactJson.getString("extension"));
            payParams.setProductID(contactJson.getString("productid"));
            payParams.setProductNAME(contactJson.getString("productname"));
            payParams.setRoleID(contactJson.getString("roleid"));
            payParams.setRoleNAME(contactJson.getString("rolename"));
            payParams.setServerID(Integer.parseInt(contactJson.getString("serverid")));
            payParams.setServerNAME(contactJson.getString("servername"));
            zhongTuiSdk.pay(activity, payParams, new PayCallback() {
                @Override
                public void onPaySuccess() {
                    Logger.d("sdk支付回调：支付成功");
                    mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "支付成功");
                }

                @Override
                public void onPayFail(String message) {
                    Logger.d("sdk支付回调：支付失败");
                    mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, message);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "");
        }
    }

    @Override
    public void showExitView(Activity activity) {
    }

    @Override
    public boolean hasExitView() {
        // No exit dialog is offered, which is why showExitView is empty.
        return false;
    }

    @Override
    public void openRealNamePage(Activity activity) {
    }

    @Override
    public void setDebug(boolean b) {
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
    }

    /**
     * The level and server id must be integer strings, or Integer.parseInt throws; nothing here
     * catches it. The money count is always 0. The level-up time is the current time in whole
     * seconds, so 1700000123456 ms becomes "1700000123".
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel, int datatype) {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setDataType(datatype);//角色登录设置2
        roleInfo.setMoneyNum(0);
        roleInfo.setRoleID(roleModel.roleId);//角色ID
        roleInfo.setRoleNAME(roleModel.roleName);//角色名称
        roleInfo.setRoleLevel(Integer.parseInt(roleModel.roleLevel));//角色等级
        roleInfo.setServerID(Integer.parseInt(roleModel.serverId));//服务器id
        roleInfo.setServerNAME(roleModel.serverName);//服务器名称
        roleInfo.setVipLevel(roleModel.vipLevel);//vip等级
        roleInfo.setRoleCreateTime(roleModel.roleCreateTime);//创建时间
        roleInfo.setRoleLevelUpTime(String.valueOf(System.currentTimeMillis() / 1000));//等级提升时间
        roleInfo.setUserNAME(roleModel.uname);//用户昵称
        zhongTuiSdk.submitExtraData(roleInfo);
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        // The data types are 0 for creation, 1 for upgrade and 2 for login.
        sendRoleInfo(activity, roleModel, 2);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 0);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 1);
    }

    @Override
    public void onDestroy(Activity activity) {
        // Lets the SDK release its resources when the activity is destroyed.
        zhongTuiSdk.onDestroy();
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        // Stored only here; no login callback in this class sets it.
        this.sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "zhongheng";
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {
        zhongTuiSdk.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
        zhongTuiSdk.onStop();
    }

    @Override
    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults) {
        // Passes the activity saved in init rather than one given here, and grantResults is not
        // forwarded.
        zhongTuiSdk.onRequestPermissionsResult(mActivity, requestCode, permissions);
    }
}
