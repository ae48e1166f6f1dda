/*
 * Adapts the KyzhLib game SDK to CommonInterface and IApplication. onCreateApplication initializes
 * KyzhSdk with the Application. init then starts KyzhLib with the app id, login key and pay key
 * from InitModel.initMaps and reports the outcome through the PolyListener. Login, payment and
 * role reports call KyzhLib directly, and a successful login reaches the game as a uid/token map.
 * init must precede login, because the login callbacks report through mPolyListener, which init
 * assigns.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.kyzh.sdk2.init.KyzhLib;
import com.kyzh.sdk2.init.KyzhSdk;
import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.PayListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

public class SdkImplZhuoYue implements CommonInterface, IApplication {
    private String sdkUserId;
    private PolyListener mPolyListener;
    private Activity mActivity;
    /**
     * Set true only in the init success callback; nothing in this class resets it.
     */
    private boolean isInit;

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        this.mPolyListener = polyListener;
        this.mActivity = activity;
        Logger.d("sdk init activity = " + activity.toString());
        // Without initMaps, failure is reported at once and KyzhLib.init is never called. With
        // initMaps, each key's value is passed on as initMaps.get returns it.
        if(initModel.initMaps!=null){
                String APPID = initModel.initMaps.get("APP_ID");
                String LOGIN_KEY = initModel.initMaps.get("LOGIN_KEY");
                String PAY_KEY = initModel.initMaps.get("PAY_KEY");
            KyzhLib.init(activity, APPID, LOGIN_KEY, PAY_KEY, true, true, new InitListener() {
                @Override
                public void success() {
                    Logger.d("SDK初始化回调：初始化成功");
                    isInit = true;
                    mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
                }

                @Override
                public void error() {
                    Logger.e("SDK初始化回调：初始化失败");
                    // Failure goes through onSuccess with CallBack_StartFail, as the other results
                    // here do.
                    mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, "初始化失败");
                }
            });
        }else {
            mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, "初始化失败");
        }
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // On success, a map with keys uid and token goes to CallBack_Login. On error, the SDK's
        // string is dropped and a fixed message is sent.
        KyzhLib.startLogin(new AccountListener() {
            @Override
            public void error(String s) {
                Logger.d("SDK登录回调：登录失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "登录失败");
            }

            @Override
            public void success(String token, String uid) {
                Map<String, String> map = new HashMap<>();
                map.clear();
                map.put("uid", uid);
                map.put("token", token);
                Logger.d("SDK登录回调：登录成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }
        });
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Account switching reuses the same login flow, so the game sees the same CallBack_Login
        // or CallBack_LoginFail codes.
        login(activity, loginModel);

    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject data) {
        // Reads cporderid, serverid, pay_money, extinfo and charid from data. Any missing key
        // throws JSONException, which is printed, and the payment is not started.
        try {
            String cpOrderId = data.getString("cporderid");
            String serverId = data.getString("serverid");
            // The amount stays a string and is not parsed here.
            String amount = data.getString("pay_money");
            String extinfo = data.getString("extinfo");
            String charid = data.getString("charid");
            // startPay receives charid before extinfo, the reverse of the order they are read in.
            KyzhLib.startPay(activity, cpOrderId, serverId, amount, charid, extinfo, new PayListener() {
                @Override
                public void success(String s) {

                }

                @Override
                public void error(String s) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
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
    public void controlFlow(Activity activity, boolean visibility) {

    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleInfo) {
        // Create, login and upgrade all send the same fields through sendRoleInfo, with nothing
        // marking which event it was.
        sendRoleInfo(activity, roleInfo);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleInfo) {
        sendRoleInfo(activity, roleInfo);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleInfo) {
        sendRoleInfo(activity, roleInfo);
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
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "zhuoyue";
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onCreateApplication(Application application) {
        // Uses KyzhSdk with the Application, while every other call in this class goes to KyzhLib.
        KyzhSdk.init(application);
    }


    @Override
    public void attachBaseContext(Application application,Context base) {
    }

    /**
     * Passes the name, roleId, level, fighting value and server fields exactly as the strings held
     * in RoleModel.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        String roleName = roleModel.roleName;
        String playerId = roleModel.roleId;
        String rolelevel = roleModel.roleLevel;
        String fighting = roleModel.fighting;
        String serverId = roleModel.serverId;
        String serverName = roleModel.serverName;
        KyzhLib.pushRoleInfo(roleName, playerId, rolelevel, fighting, serverId, serverName, new GuestLoginListener() {
            @Override
            public void success() {

            }

            @Override
            public void error(String s) {

            }
        });
    }
}
