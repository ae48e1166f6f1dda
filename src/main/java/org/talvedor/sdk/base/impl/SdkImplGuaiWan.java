/*
 * Connects another channel SDK, reached through YOUYIApiFactory.getYOUYIApi(), to the game's
 * common interface. init registers the logout and real-name callbacks and reports start at once.
 * login uses loginCallback, whose success stores the account number, sets isLogin and sends a
 * uid/token map. A successful logout stops the float and opens login again with the same callback,
 * so the next account comes through the same path. Payments and role uploads take their fields
 * from the model and a JSON object, and their SDK results are not forwarded.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.youyisdk.open.AuthenticationResult;
import com.youyisdk.open.GPExitResult;
import com.youyisdk.open.GPUserResult;
import com.youyisdk.open.IGPExitObsv;
import com.youyisdk.open.IGPSDKInitObsv;
import com.youyisdk.open.IGPUserObsv;
import com.youyisdk.open.LogoutCallback;
import com.youyisdk.open.OrderInfo;
import com.youyisdk.open.PayCallback;
import com.youyisdk.open.RealNameAuthenticationCallback;
import com.youyisdk.open.RoleInfo;
import com.youyisdk.open.UploadRoleCallBack;
import com.youyisdk.open.YOUYIApiFactory;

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

public class SdkImplGuaiWan implements CommonInterface,
        IActivityCycle {

    /**
     * Set from the account number on login success or through setUserId.
     */
    private String sdkUserId;
    private PolyListener mPolyListener;
    private Activity mActivity;

    // 是否初始化完成
    protected boolean isInit = false;
    // 是否login成功
    protected boolean isLogin;

    // 登录回调
    private IGPUserObsv loginCallback = new IGPUserObsv() {
        @Override
        public void onFinish(GPUserResult gpUserResult) {

            // Error code 1 means success and -1 only stops the floating window; any other code is
            // ignored and the game hears nothing.
            switch (gpUserResult.getmErrCode()) {
                case 1:
                    sdkUserId = gpUserResult.getAccountNo();
                    String token = gpUserResult.getToken();
                    Map<String, String> m = new HashMap<String, String>();
                    m.clear();
                    // The game receives the account number under the key uid and the token under
                    // the key token.
                    m.put("uid", sdkUserId);
                    m.put("token", token);
                    // Set only here; it is what allows controlFlow to show or hide the float.
                    isLogin = true;
                    mPolyListener.onSuccess(CallbackCode.CallBack_Login, m);
                    break;
                case -1:
                    YOUYIApiFactory.getYOUYIApi().stopFloating(mActivity);
                    break;
                }
            }
        };

    // 注销回调
    private LogoutCallback logoutCallback = new LogoutCallback() {

        @Override
        public void logoutResult(String result) {

            // An empty or null result is ignored, "1" is handled as success, and any other value
            // is only logged.
            if (TextUtils.isEmpty(result)) {
                return;
            } else if ("1".equals(result)) {
                // 注销成功的处理
                Logger.d("注销成功");
                // After a successful logout the float is stopped and login restarts with
                // loginCallback, so the new account arrives as a fresh CallBack_Login.
                YOUYIApiFactory.getYOUYIApi().stopFloating(mActivity);
                YOUYIApiFactory.getYOUYIApi().startlogin(mActivity, loginCallback);
            } else {
                // 注销失败的处理
                Log.e("ContentValues", "注销失败");
            }
        }
    };

    // 角色回调
    private UploadRoleCallBack uploadRoleCallBack = new UploadRoleCallBack() {

        @Override
        public void onUploadComplete(String result) {

        }
    };

    // 支付回调
    private PayCallback payCallback = new PayCallback() {

        @Override
        public void callback(String result) {

        }
    };

    // 实名认证回调
    private RealNameAuthenticationCallback authenticationCallback = new RealNameAuthenticationCallback() {

        @Override
        public void authenticationResult(AuthenticationResult result) {
            // Both values are read from static fields of AuthenticationResult.
            int age = AuthenticationResult.AgeStatus;
            String birthday = AuthenticationResult.UserBirthday;

            // Only status 2, the case the log text describes as verified and adult, sends
            // CallBack_Renzheng with the birthday; any other status sends nothing.
            if (age == 2) {
                Logger.d("sdk实名认证回调：成功在sdk内进行了实名认证，且已满18周岁，现在游戏可以对该玩家解除相关防沉迷限制,该玩家生日为："+birthday);
                Map<String, String> m = new HashMap<String, String>();
                m.put("birthday", birthday);
                mPolyListener.onSuccess(CallbackCode.CallBack_Renzheng, m);
            }
        }
    };

    private IGPExitObsv mExitObsv = new IGPExitObsv() {
        @Override
        public void onExitFinish(GPExitResult exitResult) {
            // Only result code -2 reports CallBack_LoginExitGame; other codes send nothing.
            if (exitResult.mResultCode == -2) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "exit game");
            }
        }
    };

    @Override
    public void init(Activity activity, InitModel initModel,
                     PolyListener polyListener) {
        this.mPolyListener = polyListener;
        this.mActivity = activity;

        // The result passed to onInitFinish is ignored.
        YOUYIApiFactory.getYOUYIApi().init(activity, true, new IGPSDKInitObsv() {
            @Override
            public void onInitFinish(int result) {
            }
        });

        // 初始化注销回调
        YOUYIApiFactory.getYOUYIApi().initLogoutCallback(logoutCallback);
        // 初始化实名认证回调
        YOUYIApiFactory.getYOUYIApi().initRealNameAuthenticationCallback(authenticationCallback);

        // isInit is set and start is reported without waiting for onInitFinish.
        this.isInit = true;
        polyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
    }

    @Override
    public void login(Activity activity, LoginModel model) {
        // If the SDK already reports a logged-in user, the call does nothing and no callback
        // follows; reLogin behaves the same way.
        if (!YOUYIApiFactory.getYOUYIApi().isLogin()) {
            YOUYIApiFactory.getYOUYIApi().startlogin(activity, loginCallback);
        }
    }

    @Override
    public void reLogin(Activity activity, LoginModel model) {
        login(activity, model);
    }

    @Override
    public void charge(Activity activity, PayModel model, JSONObject params) {
        OrderInfo orderInfo = new OrderInfo();
        try {
            // The keys are case-sensitive: ProductName, PropsDesc, Amount (read as an int),
            // Extra_param and ExtendInfo. The server and role fields come from the model.
            orderInfo.setProductName(params.getString("ProductName"));
            orderInfo.setProductDesc(params.getString("PropsDesc"));
            orderInfo.setAmount(params.getInt("Amount"));
            orderInfo.setServerName(model.serverName);
            orderInfo.setGameServerId(model.serverId);
            orderInfo.setRoleName(model.roleName);
            orderInfo.setRoleId(model.roleId);
            orderInfo.setRoleLevel(model.roleLevel);
            orderInfo.setExtra_param(params.getString("Extra_param"));
            orderInfo.setExtendInfo(params.getString("ExtendInfo"));

            // pay sits inside the try, so a missing key or an Amount that cannot be read as an int
            // skips the payment, leaving only a stack trace.
            YOUYIApiFactory.getYOUYIApi().pay(activity, orderInfo, payCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showExitView(Activity activity) {

    }

    @Override
    public boolean hasExitView() {
        // Returns false, and showExitView has no body.
        return false;
    }
    @Override
    public void openRealNamePage(Activity activity) {
        
    }
    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        // Until the first successful login, both showing and hiding the float are skipped.
        if (!isLogin) return;

        if (show) {
            YOUYIApiFactory.getYOUYIApi().startFloating(activity);
        } else {
            YOUYIApiFactory.getYOUYIApi().stopFloating(activity);
        }
    }

    @Override
    public void roleLogin(Activity activity, RoleModel model) {
        sendRoleInfo(activity, model, 2);
    }

    // 角色创建
    @Override
    public void roleCreate(Activity activity, RoleModel model) {
        sendRoleInfo(activity, model, 1);
    }

    // 角色升级
    @Override
    public void roleUpgrade(Activity activity, RoleModel model) {
        sendRoleInfo(activity, model, 3);
    }

    /**
     * Builds a RoleInfo from the model, including combat power taken from fighting and a fixed
     * reserve string, and uploads it with a callback that ignores the result.
     */
    private void sendRoleInfo(Activity activity, RoleModel model, int dataType) {
        RoleInfo userInfo = new RoleInfo();
        userInfo.setServerName(model.serverName);
        userInfo.setServerId(model.serverId);
        userInfo.setRoleName(model.roleName);
        userInfo.setRoleId(model.roleId);
        userInfo.setRoleLevel(model.roleLevel);
        userInfo.setRoleCombat(model.fighting);
        userInfo.setPlayerReserve("其它信息");

        YOUYIApiFactory.getYOUYIApi().uploadRole(userInfo, new UploadRoleCallBack() {

            @Override
            public void onUploadComplete(String result) {

            }
        });
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        this.sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        // Fixed version string for this channel.
        return "1.0";
    }

    /**
     * @see CommonInterface#getChannelName()
     */
    @Override
    public String getChannelName() {
        return "guaiwan";
    }

    @Override
    public void onDestroy(Activity activity) {
        // The float is stopped only after init, but the SDK's onDestroy runs in every case.
        if (isInit) {
            YOUYIApiFactory.getYOUYIApi().stopFloating(activity);
        }
        YOUYIApiFactory.getYOUYIApi().onDestroy();
    }

    @Override
    public void onStop(Activity activity) {
        // Stop, resume and pause are forwarded only after init. Start, restart, activity results
        // and new intents are not forwarded at all.
        if (isInit)
            YOUYIApiFactory.getYOUYIApi().onStop(activity);
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        if (isInit)
            YOUYIApiFactory.getYOUYIApi().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (isInit)
            YOUYIApiFactory.getYOUYIApi().onPause(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }


}
