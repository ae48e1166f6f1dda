/*
 * Adapts another channel's SDK singleton, SQGamesSdk, to the common interface. init registers
 * init, login, pay, logout and exit callbacks on the singleton and then starts it. Each callback
 * turns the SDK's result into a PolyListener event, always through onSuccess, with the
 * CallbackCode telling success from failure. login and charge only forward to the SDK, so their
 * outcomes arrive later through those callbacks. Lifecycle, new-intent and permission-result calls
 * go straight to the same singleton. init must run first, since every callback reads
 * mPolyListener.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.haochen.sdk.SQGamesSdk;
import com.haochen.sdk.callback.BaseGameSDKCallback;
import com.haochen.sdk.model.GameRoleInfo;
import com.haochen.sdk.model.PayInfo;
import com.talvedor.sdk.utils.ToastUtils;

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

public class SdkImplHaoChen implements CommonInterface, IActivityCycle, IActivityOnRequestPermissionsResult {
    /**
     * Set by init and read by every callback registered there.
     */
    private PolyListener mPolyListener;
    private Activity mActivity;
    /**
     * Written only by setUserId; the login callback does not store the username here.
     */
    private String sdkUserId;

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener listener) {
        mPolyListener = listener;
        mActivity = activity;
        // The callbacks are chained onto the singleton before sdkInit runs, so they are already in
        // place for the init result and for later login, pay, logout and exit results.
        SQGamesSdk.getInstance().setInitCallback(new BaseGameSDKCallback() {
            @Override
            public void onFailure(int errorCode, String extra) {
                // Init failure is reported as CallBack_StartFail with an empty message; errorCode
                // and extra are not passed on.
                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, "");
            }

            @Override
            public void onSuccess(int resultCode, Bundle extra) {
                Logger.d("初始化成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "");
            }
        }).setLoginCallback(new BaseGameSDKCallback() {

            @Override
            public void onSuccess(int loginTips, Bundle extra) {
                // The bundle's username is passed on under the key userid, not uid, together with
                // token; isAdult is only logged.
                String username = extra.getString("username");
                String token = extra.getString("token");
                boolean isAdult = extra.getBoolean("isAdult");
                Logger.d("登录成功,   uid:" + username + ",   is_adult:" + isAdult);
                Map<String, String> map = new HashMap<String, String>();
                map.put("userid", username);
                map.put("token", token);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }

            @Override
            public void onFailure(int errorCode, String extra) {
                Logger.d("登录失败：" + extra);
                // A failed login is reported as CallBack_LoginExit carrying the SDK's extra text.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, extra);
            }
        }).setPayCallback(new BaseGameSDKCallback() {
            @Override
            public void onSuccess(int paySucessTips, Bundle extra) {
                // Pay success sends CallBack_PaySuccess with an empty message, and failure sends
                // CallBack_PayFail with the SDK's extra text.
                mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "");
            }

            @Override
            public void onFailure(int errorCode, String extra) {
                mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, extra);
            }
        }).setLogoutCallback(new BaseGameSDKCallback() {
            // Logout and exit map to the same pair of codes, CallBack_LoginExit and
            // CallBack_LoginExitFail, so the listener receives identical events for either.
            @Override
            public void onSuccess(int resultCode, Bundle extra) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "");
            }

            @Override
            public void onFailure(int errorCode, String extra) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, "");
            }
        }).setExitCallback(new BaseGameSDKCallback() {
            @Override
            public void onSuccess(int resultCode, Bundle extra) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "");
            }

            @Override
            public void onFailure(int errorCode, String extra) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, "");
            }
        });
        // This class has no separate onCreate lifecycle method, so the SDK's onCreate is forwarded
        // from init, right after sdkInit.
        SQGamesSdk.getInstance().sdkInit(activity);
        SQGamesSdk.getInstance().onCreate(activity);
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // Only starts the SDK login; the result comes back through the login callback registered
        // in init.
        SQGamesSdk.getInstance().sdkLogin(activity);
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        // Keys are capitalised, e.g. RoleId and Money; a missing key throws JSONException, which
        // shows a toast and skips sdkGamePay.
        try {
            PayInfo payInfo = new PayInfo();
            payInfo.setRoleId(jsonData.getString("RoleId"));  //角色id
            payInfo.setServerId(jsonData.getString("ServerId"));  //服务器id
            payInfo.setCpOrderId(jsonData.getString("CpOrderId"));  //cp方订单id

            payInfo.setGoodsName(jsonData.getString("GoodsName"));  //物品名称
            payInfo.setGoodsDesc(jsonData.getString("GoodsDesc"));  //物品描述

            // Count and Money arrive as strings and are parsed, e.g. "2" to 2L and "6.00" to 6.0;
            // a non-numeric value throws NumberFormatException, which the JSONException catch does
            // not handle.
            payInfo.setCount(Long.parseLong(jsonData.getString("Count")));  //购买数量
            payInfo.setMoney(Double.parseDouble(jsonData.getString("Money")));  //购买金额
            payInfo.setExtParams(jsonData.getString("ExtParams"));  //透传参数
            SQGamesSdk.getInstance().sdkGamePay(activity, payInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, "请求支付异常，请检查参数");
        }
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
     * No event type is passed, so roleLogin, roleCreate and roleUpgrade all send identical role
     * data.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setRoleId(roleModel.roleId); //角色ID
        roleInfo.setRoleName(roleModel.roleName); //角色名称
        roleInfo.setRoleLevel(roleModel.roleLevel);   //角色等级
        roleInfo.setRoleBalance(roleModel.roleLastMoney); //剩余点券
        roleInfo.setRolePower(roleModel.fighting); //角色战力
        roleInfo.setServerId(roleModel.serverId); //服务器ID
        roleInfo.setServerName(roleModel.serverName);  //服务器名称
        roleInfo.setExtParams(""); //透传参数
        SQGamesSdk.getInstance().sdkReportRoleInfo(activity, roleInfo);
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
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
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "haochen";
    }

    @Override
    public void onDestroy(Activity activity) {
        // Each lifecycle hook forwards to the singleton one-to-one; only onActivityResult is left
        // empty.
        SQGamesSdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        SQGamesSdk.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        SQGamesSdk.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        SQGamesSdk.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        SQGamesSdk.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        SQGamesSdk.getInstance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        // Only the intent is forwarded; the activity argument is not used.
        SQGamesSdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults) {
        // The SDK call takes a primitive int array, so the boxed results are copied element by
        // element, e.g. {0, -1} becomes int[]{0, -1}; a null element would throw
        // NullPointerException on unboxing.
        int[] temp = new int[grantResults.length];
        for (int i = 0; i < grantResults.length; i++) {
            temp[i] = grantResults[i];
        }
        SQGamesSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, temp);
    }
}
