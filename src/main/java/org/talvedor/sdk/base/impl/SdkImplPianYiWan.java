/*
 * Adapts the common SDK interface to the TSYSDK channel SDK. init only binds the logout listener
 * and reports success at once, without asking the SDK for an init result. login, charge and role
 * reporting each hand their own listener to the SDK; login turns the success JSON into a
 * PolyListener map, while pay and role results are only logged. Logout reaches the caller through
 * the listener held in a field, which parses a state code. Of the lifecycle hooks, only resume,
 * pause and stop are forwarded.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;

import com.taoshouyou.sdk.intf.TSYInterface;
import com.taoshouyou.sdk.util.TSYSDK;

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

public class SdkImplPianYiWan implements CommonInterface, IActivityCycle {

    /**
     * Set in init and read by the login and logout listeners, so login must follow init.
     */
    private PolyListener mPolyListener;
    private Activity mActivity;
    /**
     * Written only by setUserId; a successful login does not set it.
     */
    private String sdkUserId;

    // 完成初始化工作
    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        this.mPolyListener = polyListener;
        this.mActivity = activity;

        // logoutListener is a field initialiser, so it is already built when init binds it.
        TSYSDK.getInstance().bindLogoutListener(logoutListener);
        Logger.d("SDK登录回调：初始化成功");
        // Success is reported unconditionally after binding; there is no SDK init result to wait
        // for.
        polyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // Each call registers a fresh listener whose results go to mPolyListener.
        TSYSDK.getInstance().onSDKLogin(activity, "", new TSYInterface.OnLoginListener() {
            @Override
            public void onLoginSuccess(String s) {
                try {
                    // The success payload is JSON with userId and token, passed on under the same
                    // keys; if parsing fails the exception is printed and no login event is sent.
                    JSONObject jsonObject = new JSONObject(s);
                    String userId = jsonObject.getString("userId");
                    String token = jsonObject.getString("token");
                    Map<String, String> map = new HashMap<>();
                    map.clear();
                    map.put("userId", userId);
                    map.put("token", token);
                    Logger.d("SDK登录回调：登录成功");
                    mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onloginFailed(int i) {
                Logger.d("SDK登录回调：登录失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, "登录失败");
            }

            @Override
            public void onLoginCancel() {
                // Cancel only logs, so the caller receives no event for it.
                Logger.d("SDK登录回调：登录取消");
            }
        });
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Account switch just starts a new login without logging out first.
        login(activity, loginModel);
    }

    // 支付
    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        // All six values are read as strings; any missing key throws JSONException, which is
        // printed, and the payment never starts.
        try {
            // 服务器ID
            String servicearea_id = jsonData.getString("servicearea_id");
            // 商品单价
            String goods_price = jsonData.getString("goods_price");
            // 商品名称
            String goods_name = jsonData.getString("goods_name");
            // 购买数量
            String goods_count = jsonData.getString("goods_count");
            // 商品描述
            String goods_data = jsonData.getString("goods_data");
            // 订单金额
            String total_fee = jsonData.getString("total_fee");

            // The three pay callbacks only log, so the caller gets no payment event from this
            // class.
            TSYSDK.getInstance().onSDKPay(activity,
                    servicearea_id,
                    goods_price,
                    goods_name,
                    goods_count,
                    goods_data,
                    total_fee, new TSYInterface.OnPayListener() {
                        @Override
                        public void onPaySuccess(String s) {
                            Logger.d("sdk支付回调：支付成功");
                        }

                        @Override
                        public void onPayFailed() {
                            Logger.d("sdk支付回调：支付失败");
                        }

                        @Override
                        public void onPayCancel() {
                            Logger.d("sdk支付回调：退出支付");

                        }
                    });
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
        return false;
    }

    //不需要控制悬浮球
    @Override
    public void controlFlow(Activity activity, boolean isShow) {
    }

    // 角色登录、创建、升级共用的角色信息上报
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        // Used for login, creation and level-up alike, all through onEnterGame, so the SDK cannot
        // tell these events apart.
        try {
            // userName is filled from the model's uid, and roleUnion is always sent empty.
            JSONObject jsonObject = new JSONObject();
            // 用户ID
            jsonObject.put("userName", roleModel.uid);
            // 服务器ID
            jsonObject.put("serverId", roleModel.serverId);
            // 服务器名
            jsonObject.put("serverName", roleModel.serverName);
            // 角色ID
            jsonObject.put("roleId", roleModel.roleId);
            // 角色名
            jsonObject.put("roleName", roleModel.roleName);
            // 角色等级
            jsonObject.put("roleLevel", roleModel.roleLevel);
            // VIP等级
            jsonObject.put("vipLevel", roleModel.vipLevel);
            // 公会名称
            jsonObject.put("roleUnion", "");
            // 角色余额
            jsonObject.put("roleBalance", roleModel.roleLastMoney);

            // The enter-game result is only logged; nothing reaches the caller.
            TSYSDK.getInstance().onEnterGame(jsonObject.toString(),
                    new TSYInterface.OnEnterGameListener() {

                        @Override
                        public void onEnterGameSuccess(String s) {
                            Logger.d("sdk创建角色回调：创建角色成功");
                        }

                        @Override
                        public void onEnterGameFailed(String s) {
                            Logger.d("sdk创建角色回调：创建角色失败；错误原因：" + s);
                        }
                    });
        } catch (JSONException e) {
            // A failing put is printed and the report is skipped.
            e.printStackTrace();
        }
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
        // null until setUserId is called.
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        this.sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        return "2.1.5";
    }

    @Override
    public String getChannelName() {
        return "pianyiwan";
    }


    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        // Only resume, pause and stop are forwarded, through static TSYSDK methods rather than the
        // instance.
        TSYSDK.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        TSYSDK.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        TSYSDK.onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int code, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    /**
     * Bound once in init; logout results from the SDK reach the caller only through here.
     */
    private TSYInterface.OnLogoutListener logoutListener = new TSYInterface.OnLogoutListener() {

        @Override
        public void onLogoutSuccess(String s) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // state "0" is success and maps to CallBack_LoginExit; any other value maps to
                // CallBack_LoginExitFail. A payload without state throws and is only printed, so
                // no event is sent.
                String state = jsonObject.getString("state");
                if ("0".equals(state)) {

                    Logger.d("sdk注销回调：注销成功");
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "注销成功");
                } else {
                    Logger.d("sdk注销回调：注销失败");
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, "注销失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

}
