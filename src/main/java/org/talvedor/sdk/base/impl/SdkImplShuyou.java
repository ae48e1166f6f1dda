/*
 * Connects the common interface to a channel SDK driven through the SYSDK singleton. init
 * registers one result listener for every SDK event, then calls initSdk and onCreate. login,
 * switchAccount, pay and exit report back only through that listener. It forwards init, login,
 * account-switch, logout and exit outcomes to the PolyListener as CallbackCode values. Pay,
 * role-report and cancel events, and most failures, are received but not forwarded. Lifecycle
 * callbacks other than onRestart are passed straight to the SDK.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;

import com.shuyou.sdk.core.model.SYOrderInfo;
import com.shuyou.sdk.core.model.SYRoleInfo;
import com.shuyou.sdk.core.model.SYUserInfo;
import com.shuyou.sdk.open.ISdkResultListener;
import com.shuyou.sdk.open.SYSDK;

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
import org.talvedor.sdk.base.util.Logger;

public class SdkImplShuyou implements CommonInterface, IActivityCycle {

    /**
     * Set in init and read by the SDK listener's handlers when events arrive.
     */
    private PolyListener mPolyListener;

    /**
     * Only stored and returned through setUserId and getUserId.
     */
    private String sdkUserId;

    /**
     * Activity from init, used to show the float window after a successful login.
     */
    private Activity mActivity;


    @Override
    public void init(final Activity activity, final InitModel initModel, final PolyListener polyListener) {

        mPolyListener = polyListener;
        mActivity = activity;
        Logger.d("8u init 初始化...");

        // This single listener receives the results of every later SDK call, so it must be
        // registered before initSdk and before any login or pay call.
        SYSDK.getInstance().setSdkResultListener(new ISdkResultListener() {
            public void onInitSuccess() {
                Logger.d("初始化成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
            }

            public void onInitFailed(String error) {
                Logger.e("初始化失败 onInitFailed " + error);
                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, error);
            }

            // The SDK supplies only a token, so the same value fills both the uid and token
            // entries. The float window is shown before the login is reported.
            public void onLoginSuccess(String token) {

                Map<String, String> map = new HashMap<>();
                map.put("uid", token);
                map.put("token", token);

                SYSDK.getInstance().showFloatWindow(mActivity);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }

            // Login cancel and failure are not forwarded, so the caller receives no callback in
            // those cases.
            public void onLoginCancel() {
            }

            public void onLoginFailed(String error) {
            }

            // Role-report results are discarded; sendRoleInfo gets no confirmation.
            public void onSetRoleInfoSuccess() {
            }

            public void onSetRoleInfoFailed(String error) {
            }

            // Pay success, cancel and failure are all dropped, so charge never produces a pay
            // callback through this class.
            public void onPaySuccess(String msg, String orderNumber, String productCode) {
            }

            public void onPayCancel(String msg) {
            }

            public void onPayFailed(String msg, String shuyouOrderNumber) {
            }

            // Uses the same token-for-both mapping as login, but reports CallBack_CutLogin.
            public void onSwitchAccountSuccess(SYUserInfo syUserInfo) {
                String token = syUserInfo.getToken();
                Map<String, String> map = new HashMap<>();
                map.put("uid", token);
                map.put("token", token);

                SYSDK.getInstance().showFloatWindow(activity);
                mPolyListener.onSuccess(CallbackCode.CallBack_CutLogin, map);
            }

            public void onSwitchAccountCancel() {
            }

            public void onSwitchAccountFailed(String error) {
            }

            // Logout is reported as CallBack_LoginExit; a logout failure is dropped.
            public void onLogoutSuccess() {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "退出账号");
            }

            public void onLogoutFailed(String error) {
            }

            // Exit success and exit failure are both forwarded, answering showExitView.
            public void onExitSuccess() {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "退出游戏成功");
            }

            public void onExitFailed(String error) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGameFail, "退出游戏失败");
            }
        });
        SYSDK.getInstance().initSdk(activity);

        // This class has no separate onCreate hook, so the SDK's onCreate is sent here right after
        // initSdk.
        SYSDK.getInstance().onCreate(activity);

    }

    /**
     * The outcome arrives later in onLoginSuccess, not as a return value.
     */
    @Override
    public void login(Activity activity, LoginModel loginModel) {
        SYSDK.getInstance().login(activity);
    }

    /**
     * Uses the SDK's account switch. Success arrives as CallBack_CutLogin.
     */
    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        SYSDK.getInstance().switchAccount(activity);
    }

    /**
     * Every order field comes from productObj, and payModel is not read. Any missing key throws
     * JSONException before pay is called, so the order is not sent and nothing is reported.
     */
    @Override
    public void charge(final Activity activity, PayModel payModel, JSONObject productObj) {

        SYOrderInfo orderInfo = new SYOrderInfo();
        try {
            orderInfo.setUid(productObj.getString("uid"));
            orderInfo.setAppId(productObj.getString("appid"));

            orderInfo.setServerId(productObj.getString("serverId"));
            orderInfo.setServerName(productObj.getString("serverName"));
            orderInfo.setRoleId(productObj.getString("roleId"));
            orderInfo.setRoleName(productObj.getString("roleName"));
            orderInfo.setRoleLevel(productObj.getString("roleLevel"));

            orderInfo.setCpOrderId(productObj.getString("cpOrderId"));

            orderInfo.setMoney(productObj.getString("money"));
            orderInfo.setProductId(productObj.getString("productId"));
            orderInfo.setProductName(productObj.getString("productName"));
            orderInfo.setProductDesc(productObj.getString("productDesc"));
            orderInfo.setCount(productObj.getString("count"));
            orderInfo.setQuantifier(productObj.getString("quantifier"));
            orderInfo.setTime(productObj.getString("time"));

            orderInfo.setExtString(productObj.getString("extString"));

            SYSDK.getInstance().pay(orderInfo, activity);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The outcome arrives through onExitSuccess or onExitFailed.
     */
    @Override
    public void showExitView(Activity activity) {
        SYSDK.getInstance().exit(activity);

    }

    @Override
    public boolean hasExitView() {
        // we don't have a exit activity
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

    /**
     * Only shows the float window; isShow false does nothing.
     */
    @Override
    public void controlFlow(Activity activity, boolean isShow) {

        if (isShow) {
            SYSDK.getInstance().showFloatWindow(activity);
        }

    }

    /**
     * Login and upgrade report type 4; roleCreate reports type 2.
     */
    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 4);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 2);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 4);
    }


    /**
     * Copies the RoleModel fields into SYRoleInfo. Attach and level time are set to empty strings
     * and the friend list to an empty JSON array. Results go to the empty onSetRoleInfo handlers.
     */
    private void sendRoleInfo(Activity act, RoleModel roleModel, int type) {

        SYRoleInfo roleinfo = new SYRoleInfo();
        roleinfo.setAttach("");
        roleinfo.setFightValue(roleModel.fighting);
        roleinfo.setServerName(roleModel.serverName);
        roleinfo.setVip(roleModel.vipLevel);
        roleinfo.setGender(roleModel.gender);
        roleinfo.setPartyRoleId(roleModel.partyRoleId);
        roleinfo.setPartyName(roleModel.partyName);
        roleinfo.setRoleId(roleModel.roleId);
        roleinfo.setRoleCreateTime(roleModel.roleCreateTime);
        roleinfo.setRoleLevel(roleModel.roleLevel);
        roleinfo.setMoneyNum(roleModel.roleLastMoney);
        roleinfo.setRoleName(roleModel.roleName);
        roleinfo.setServerId(roleModel.serverId);

        roleinfo.setRoleLevelTime("");

        roleinfo.setPartyId(roleModel.partyId);
        roleinfo.setPartyRoleName(roleModel.partyRoleName);
        roleinfo.setProfession(roleModel.profession);
        roleinfo.setProfessionId(roleModel.professionId);
        roleinfo.setFriendList("[]");
        SYSDK.getInstance().submitRoleInfo(roleinfo,act);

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

    /**
     * Fixed channel identifier given to the common layer.
     */
    @Override
    public String getChannelName() {
        return "8u";
    }

    /**
     * Each lifecycle hook below passes its arguments unchanged to the matching SDK method, except
     * onRestart, which does nothing.
     */
    @Override
    public void onDestroy(Activity activity) {
        SYSDK.getInstance().onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        SYSDK.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        SYSDK.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        SYSDK.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        SYSDK.getInstance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        SYSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        SYSDK.getInstance().onNewIntent(activity, intent);
    }


}
