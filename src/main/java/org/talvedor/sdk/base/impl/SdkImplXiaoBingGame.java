/*
 * Bridges the KyzhLib channel SDK to the CommonInterface contract. init passes three keys from
 * InitModel.initMaps to KyzhLib.init and stores the PolyListener and Activity that later callbacks
 * use. Login and account change both deliver a uid/token map as CallBack_Login and bind the float
 * view to the stored activity. Role events are forwarded to KyzhLib.pushRoleInfo. init must run
 * before login, reLogin or controlFlow, because those depend on mPolyListener, mActivity and
 * isInit, which only init sets.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;

import com.kyzh.sdk.init.KyzhLib;
import com.kyzh.sdk.listener.AccountListener;
import com.kyzh.sdk.listener.ChangeAccountListener;
import com.kyzh.sdk.listener.LogoutListener;
import com.kyzh.sdk.listener.PayListener;
import com.kyzh.sdk.listener.PushRoleListener;
import com.kyzh.sdk.listener.initListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

public class SdkImplXiaoBingGame implements CommonInterface {
    /**
     * Saved by init; a successful login binds the float view to this activity, not to the one
     * passed to login.
     */
    private Activity mActivity;
    private String sdkUserId;
    private PolyListener mPolyListener;
    /**
     * Becomes true only in the KyzhLib success callback and stays false after an init error or a
     * null initMaps; controlFlow checks it.
     */
    private boolean isInit;

    @Override
    public void init(Activity application, InitModel platformModel, final PolyListener PolyListener) {
        mPolyListener = PolyListener;
        mActivity = application;
        // With no map there are no keys, so failure is reported at once through the parameter and
        // KyzhLib.init is never called. A key absent from a non-null map is passed on as null.
        if (platformModel.initMaps != null) {
            String APPID = platformModel.initMaps.get("APP_ID");
            String LOGIN_KEY = platformModel.initMaps.get("LOGIN_KEY");
            String PAY_KEY = platformModel.initMaps.get("PAY_KEY");
            // Both outcomes reach the PolyListener through onSuccess, and only the callback code
            // tells success from failure.
            KyzhLib.init(application, APPID, LOGIN_KEY, PAY_KEY, true, new initListener() {
                @Override
                public void success() {
                    Logger.d("SDK初始化回调：初始化成功");
                    isInit = true;
                    mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
                }

                @Override
                public void error() {
                    Logger.e("SDK初始化回调：初始化失败");
                    // isInit stays false here, so controlFlow will not forward resume events to
                    // KyzhLib.
                    mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, "初始化失败");
                }
            });
        } else {
            PolyListener.onSuccess(CallbackCode.CallBack_StartFail, "初始化失败");
        }

    }

    @Override
    public void login(Activity application, LoginModel loginModel) {
        // The Activity and LoginModel arguments are not used; the result arrives only through this
        // AccountListener.
        KyzhLib.startLoginDialog(false, new AccountListener() {
            @Override
            public void success(String token, String uid) {
                Map<String, String> map = new HashMap<>();
                map.clear();
                // Receivers of CallBack_Login read the "uid" and "token" keys of this map.
                map.put("uid", uid);
                map.put("token", token);
                Logger.d("SDK登录回调：登录成功");
                // The float view is bound only after a successful login.
                KyzhLib.bindFloatView(mActivity);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }

            @Override
            public void error(String msg) {
                Logger.d("SDK登录回调：登录失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "登录失败");
            }
        });
    }

    @Override
    public void reLogin(Activity application, LoginModel loginModel) {
        // On success the old session is reported as CallBack_LoginExit first, then the new
        // uid/token as CallBack_Login, so listeners see a logout followed by a login in that
        // order.
        KyzhLib.changeAccount(true, new ChangeAccountListener() {
            @Override
            public void success(String token, String uid) {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "注销成功");
                Map<String, String> map = new HashMap<>();
                map.clear();
                map.put("uid", uid);
                map.put("token", token);
                Logger.d("SDK登录回调：登录成功");
                KyzhLib.bindFloatView(mActivity);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }

            @Override
            public void error(String s) {
                // A failed account change is reported as a login failure, and no logout event is
                // sent.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "登录失败");
            }
        });
    }

    @Override
    public void charge(Activity application, PayModel payModel, JSONObject payInfo) {
        try {
            // All four keys are required; getString throws JSONException for any missing key,
            // which skips startPay and only prints the trace.
            String cpOrderId = payInfo.getString("cporderid");
            String serverId = payInfo.getString("serverid");
            String amount = payInfo.getString("pay_money");
            String extinfo = payInfo.getString("extinfo");
            KyzhLib.startPay(application, cpOrderId, serverId, amount, extinfo, new PayListener() {
                @Override
                public void success(String cporderid) {

                }

                @Override
                public void error(String msg) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showExitView(Activity application) {

    }

    @Override
    public boolean hasExitView() {
        // Returning false tells callers there is no channel exit dialog to route through
        // showExitView.
        return false;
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
        // Only the show case acts, and only after a successful init; hiding is ignored.
        if (isShow) {
            if (isInit) {
                KyzhLib.onResume(application, new LogoutListener() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void error(String msg) {

                    }
                });
            }

        }
    }

    /**
     * 客户端扩展接口
     * 角色信息的接口
     */
    private void sendRoleInfo(Activity application, RoleModel roleModel) {
        // Only six RoleModel fields are sent, with fighting passed as the power argument, in the
        // order pushRoleInfo takes them.
        String role_name = roleModel.roleName;
        String charid = roleModel.roleId;
        String level = roleModel.roleLevel;
        String power = roleModel.fighting;
        String serverid = roleModel.serverId;
        String servername = roleModel.serverName;
        KyzhLib.pushRoleInfo(role_name, charid, level, power, serverid, servername, new PushRoleListener() {
            @Override
            public void success() {

            }

            @Override
            public void error(String s) {

            }
        });
    }

    @Override
    public void roleLogin(Activity application, RoleModel roleModel) {
        // Role login, creation and upgrade all send identical data, so the channel cannot tell the
        // three events apart.
        sendRoleInfo(application, roleModel);
    }

    @Override
    public void roleCreate(Activity application, RoleModel roleModel) {
        sendRoleInfo(application, roleModel);
    }

    @Override
    public void roleUpgrade(Activity application, RoleModel roleModel) {
        sendRoleInfo(application, roleModel);
    }

    @Override
    public String getUserId() {
        // Returns only what setUserId stored; login never sets it, so it stays null until the game
        // calls setUserId.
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
        return "xiaobinggame";
    }

    //销毁
    @Override
    public void onDestroy(Activity activity) {

    }
}
