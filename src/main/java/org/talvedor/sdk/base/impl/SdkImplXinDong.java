/*
 * Bridges QuYouSdk to CommonInterface, IActivityCycle and IApplication. init registers one
 * listener per SDK event through a chained setter sequence and then calls onCreate and init. After
 * that, login, pay, logout, account switch, exit and role results arrive only through those
 * listeners and are mapped to CallbackCode values, so login, charge and showExitView merely start
 * SDK actions. Every role call caches the latest RoleModel, which charge reuses to describe the
 * paying role. Application and activity lifecycle events are forwarded one-for-one to QuYouSdk.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.hotapk.qysdk.QuYouSdk;
import cn.hotapk.qysdk.bean.GameRoleBean;
import cn.hotapk.qysdk.bean.OrderBean;
import cn.hotapk.qysdk.bean.UserBean;
import cn.hotapk.qysdk.listener.ExitListener;
import cn.hotapk.qysdk.listener.GameRoleListener;
import cn.hotapk.qysdk.listener.InitListener;
import cn.hotapk.qysdk.listener.LoginListener;
import cn.hotapk.qysdk.listener.LogoutListener;
import cn.hotapk.qysdk.listener.PayListener;
import cn.hotapk.qysdk.listener.SwitchAccountListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;

public class SdkImplXinDong implements CommonInterface, IActivityCycle, IApplication {
    private Activity mActivity;
    private PolyListener mPolyListener;
    private String sdkUserId;
    /**
     * 缓存角色信息
     */
    private RoleModel mRoleModel;

    @Override
    public void init(Activity application, InitModel platformModel, final PolyListener cPolyListener) {
        mPolyListener = cPolyListener;
        mActivity = application;
        // All listeners are registered before onCreate and init run, so the InitListener is in
        // place when init reports its result.
        QuYouSdk.getInstance().setInitListener(new InitListener() {
            @Override
            public void onSuccess() {
                cPolyListener.onSuccess(CallbackCode.CallBack_Start, "");
            }

            @Override
            public void onFailed(String s) {
                // The failure text s is dropped; the listener gets the code with empty data.
                cPolyListener.onSuccess(CallbackCode.CallBack_StartFail, "");
            }
        }).setLoginListener(new LoginListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                // The login map uses the keys uid, uname and token taken from the UserBean.
                String uid = userBean.getuID();
                String uname = userBean.getUserName();
                String token = userBean.getUserToken();
                Map<String, String> map = new HashMap<>();
                map.put("uid", uid);
                map.put("uname", uname);
                map.put("token", token);

                // sdkUserId is not updated here; getUserId reflects only what setUserId stored.
                cPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }

            @Override
            public void onCancel() {
                cPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "");
            }

            @Override
            public void onFailed(String s) {
                cPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "");
            }
        }).setLogoutListener(new LogoutListener() {
            @Override
            public void onSuccess() {
                cPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "");
            }

            @Override
            public void onFailed(String s) {
                cPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, "");
            }
        }).setSwitchAccountListener(new SwitchAccountListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                // Only the code is reported; the new account's UserBean is not passed on.
                cPolyListener.onSuccess(CallbackCode.CallBack_CutLogin, "");
            }

            // A cancelled switch sends no callback.
            @Override
            public void onCancel() {
            }

            @Override
            public void onFailed(String s) {
                cPolyListener.onSuccess(CallbackCode.CallBack_CutLoginFail, "");
            }
        }).setPayListener(new PayListener() {
            // The SDK order id, the game order id and cpPram are dropped; only the success code is
            // reported.
            @Override
            public void onSuccess(String sdkordid, String cpOrdid, String cpPram) {
                //支付成功
                cPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "");
            }

            @Override
            public void onCancel(String s) {
                // Cancel and failure both map to CallBack_PayFail, so receivers cannot tell them
                // apart.
                cPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "");
            }

            @Override
            public void onFailed(String cpOrdid, String msg) {
                cPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "");
            }
        }).setExitListener(new ExitListener() {
            // The exit flow is started by showExitView; hasExitView returns true so callers route
            // the exit through it and get the result here.
            @Override
            public void onSuccess() {
                //成功
                cPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "");
            }

            @Override
            public void onFailed(String s) {
                //失败
                cPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGameFail, "");
            }
        }).setGameRoleListener(new GameRoleListener() {
            @Override
            public void onSuccess() {
                cPolyListener.onSuccess(CallbackCode.CallBack_CreatRole, "");
            }

            @Override
            public void onFailed(String s) {
                cPolyListener.onSuccess(CallbackCode.CallBack_CreatRoleFail, "");
            }
        });
        //调用onCreate
        QuYouSdk.getInstance().onCreate(application, true);

        //初始化
        QuYouSdk.getInstance().init(application);
    }

    @Override
    public void login(Activity application, LoginModel loginModel) {
        // Only starts the SDK login; the outcome reaches the PolyListener through the
        // LoginListener registered in init, so init must have run first.
        QuYouSdk.getInstance().login(application);
    }

    @Override
    public void reLogin(Activity application, LoginModel loginModel) {
        // A fresh login again; account switches are reported only through the
        // SwitchAccountListener.
        login(application, loginModel);
    }

    @Override
    public void charge(Activity application, PayModel payModel, JSONObject payInfo) {
        // Describes the payer from the cached role, using fewer fields than sendRoleInfo sends: no
        // party id, gender, power, profession or friend list.
        GameRoleBean gameRoleBean = new GameRoleBean();
        gameRoleBean.setServerID(mRoleModel.serverId);
        gameRoleBean.setServerName(mRoleModel.serverName);
        gameRoleBean.setGameRoleName(mRoleModel.roleName);
        gameRoleBean.setGameRoleID(mRoleModel.roleId);
        gameRoleBean.setLevel(mRoleModel.roleLevel);
        gameRoleBean.setVipLevel(mRoleModel.vipLevel);
        gameRoleBean.setGameBalance(mRoleModel.roleLastMoney);
        gameRoleBean.setPartyName(mRoleModel.partyName);
        gameRoleBean.setRoleCreateTime(mRoleModel.roleCreateTime);

        //构建订单
        OrderBean orderBean = new OrderBean();
        try {
            // Seven keys are required, and GoodsCount and Amount must be whole-number strings
            // because both go through Integer.parseInt; for example "600" gives BigDecimal 600.
            orderBean.setGoodsDesc(payInfo.getString("GoodsDesc"));
            orderBean.setGameOrderId(payInfo.getString("GameOrderId"));
            orderBean.setGoodsName(payInfo.getString("GoodsName"));
            orderBean.setGoodsCount(Integer.parseInt(payInfo.getString("GoodsCount")));
            orderBean.setAmount(new BigDecimal(Integer.parseInt(payInfo.getString("Amount"))));
            orderBean.setGoodsID(payInfo.getString("GoodsID"));
            orderBean.setExtrasParams(payInfo.getString("ExtrasParams"));

            // Reached only when every key was read; the result arrives through the PayListener set
            // in init.
            QuYouSdk.getInstance().pay(application, orderBean, gameRoleBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showExitView(Activity application) {
        // The exit outcome comes back through the ExitListener as CallBack_LoginExitGame or
        // CallBack_LoginExitGameFail.
        QuYouSdk.getInstance().exit(application);
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void openRealNamePage(Activity application) {

    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showPersonView(Activity application) {
        return false;
    }

    @Override
    public void controlFlow(Activity application, boolean isShow) {

    }

    /**
     * 客户端扩展接口
     * 角色信息的接口
     *
     * @param type 0：创建角色 其他：角色登录或角色升级
     */
    private void sendRoleInfo(Activity application, RoleModel roleModel, int type) {
        // The role is cached before the bean is built, so charge uses this role even if the SDK
        // call below does not complete.
        this.mRoleModel = roleModel;
        GameRoleBean roleInfo = new GameRoleBean();
        // Only roleCreate passes 0; roleLogin and roleUpgrade both pass 1, so the SDK sees the
        // create flag false for those two.
        if (type == 0) {
            roleInfo.setCreateRole(true);
        } else {
            roleInfo.setCreateRole(false);
        }
        roleInfo.setServerID(roleModel.serverId);
        roleInfo.setServerName(roleModel.serverName);
        roleInfo.setGameRoleName(roleModel.roleName);
        roleInfo.setGameRoleID(roleModel.roleId);
        roleInfo.setLevel(roleModel.roleLevel);
        roleInfo.setVipLevel(roleModel.vipLevel);
        roleInfo.setGameBalance(roleModel.roleLastMoney);
        roleInfo.setPartyName(roleModel.partyName);
        roleInfo.setRoleCreateTime(roleModel.roleCreateTime);
        roleInfo.setPartyId(roleModel.partyId);
        roleInfo.setGameRoleGender(roleModel.gender);
        roleInfo.setGameRolePower(roleModel.fighting);
        roleInfo.setPartyRoleId(roleModel.partyRoleId);
        roleInfo.setPartyRoleName(roleModel.partyRoleName);
        roleInfo.setProfessionId(roleModel.professionId);
        roleInfo.setProfession(roleModel.profession);
        //无社交返回：无
        roleInfo.setFriendlist("无");

        QuYouSdk.getInstance().setGameRole(application, roleInfo);
    }

    @Override
    public void roleLogin(Activity application, RoleModel roleModel) {
        sendRoleInfo(application, roleModel, 1);
    }

    @Override
    public void roleCreate(Activity application, RoleModel roleModel) {
        sendRoleInfo(application, roleModel, 0);
    }

    @Override
    public void roleUpgrade(Activity application, RoleModel roleModel) {
        sendRoleInfo(application, roleModel, 1);
    }

    @Override
    public String getUserId() {
        // Returns only what setUserId stored; no listener here sets it.
        return sdkUserId;
    }

    //设置，游戏使用
    @Override
    public void setUserId(String userId) {
        this.sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "xindong";
    }

    @Override
    public void onDestroy(Activity activity) {
        QuYouSdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        QuYouSdk.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        QuYouSdk.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        QuYouSdk.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        QuYouSdk.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        QuYouSdk.getInstance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        QuYouSdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        // Only the intent is forwarded; the activity argument is not passed to QuYouSdk.
        QuYouSdk.getInstance().onNewIntent(intent);
    }


    @Override
    public void onCreateApplication(Application application) {
        // The IApplication hooks pass the Application, and for attachBaseContext just the context,
        // straight to QuYouSdk.
        QuYouSdk.getInstance().initApplication(application);
    }

    @Override
    public void attachBaseContext(Application application, Context context) {
        QuYouSdk.getInstance().attachBaseContext(context);
    }
}
