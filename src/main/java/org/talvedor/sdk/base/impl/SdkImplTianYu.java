/*
 * Connects CommonInterface and IActivityCycle to the TYRSDK singleton. A single TYRSDKListener
 * built in init receives init, login, payment, logout and account-switch events. All but payment
 * become PolyListener onSuccess calls with a CallbackCode, and payment results are not forwarded.
 * login() only starts the SDK flow, and its outcome arrives later through that listener. charge
 * and the role reports build SDK beans from game data, and lifecycle calls are forwarded together
 * with the activity. init has to run first because it registers the listener and calls the SDK's
 * onCreate.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;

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

public class SdkImplTianYu implements CommonInterface, IActivityCycle {
    /**
     * Set in init; showExitView reports through it, while the init listener uses the captured
     * polyListener parameter.
     */
    private PolyListener mPolyListener;
    private String sdkUserId;
    private Activity mActivity;

    /**
     * The anonymous listener keeps the polyListener and activity arguments of this call, so later
     * SDK events report to them even if init is called again.
     */
    @Override
    public void init(Activity activity, InitModel initModel, final PolyListener polyListener) {
        this.mPolyListener = polyListener;
        this.mActivity = activity;

        TYRSDKListener tyrsdkListener = new TYRSDKListener() {
            @Override
            public void onInitChange(int code, String msg) {
                /*  1 表示初始化成功，0 表示初始化失败 */
                if (code == 0) {
                    // Only codes 0 and 1 are handled; any other init code produces no callback.
                    polyListener.onSuccess(CallbackCode.CallBack_StartFail, msg);
                } else if (code == 1) {
                    polyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
                }
            }

            /**
             * 登录监听
             * @param code      回调状态  2 表示登录成功，3 表示登录失败
             * @param data      登录数据信息
             *  */
            @Override
            public void onLoginChange(int code, TYRLoginBean data) {
                // Only codes 2 (success) and 3 (failure) are handled. On success the bean's token
                // and sID are passed on under the keys token and uid.
                if (code == 3) {
                    polyListener.onSuccess(CallbackCode.CallBack_LoginFail, "tianyu sdk login failed");
                } else if (code == 2) {
                    String token = data.getToken();
                    String uid = data.getsID();
                    Map<String, String> extra = new HashMap<>();
                    extra.put("uid", uid);
                    extra.put("token", token);
                    polyListener.onSuccess(CallbackCode.CallBack_Login, extra);
                }
            }

            /** 支付监听 */
            @Override
            public void onPayResult(int i, TYRPayBean tyrPayBean) {

            }

            /** 注销监听 */
            @Override
            public void onLogout() {
                // An SDK logout is sent as CallBack_LoginExit with no user data.
                polyListener.onSuccess(CallbackCode.CallBack_LoginExit, "注销成功");
            }

            /**
             * 切换账号回调：提示后退出游戏
             */
            public void onSwitchAccount(TYRLoginBean data) {
                // Does not log in the new account. It shows a toast, waits 2000 ms, finishes the
                // activity, opens the home screen and ends the process, so the player has to
                // restart the game and log in again. new Handler() binds to the Looper of the
                // thread running this callback.
                Toast.makeText(mActivity, "切换账号成功!游戏即将退出!请重新登录", Toast.LENGTH_LONG).show();
                // 延时2秒
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.finish();
                        // 系统方法退出游戏
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        // The home-screen intent needs FLAG_ACTIVITY_NEW_TASK. It brings the
                        // launcher to the front before System.exit(0) ends the process.
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        System.exit(0);
                    }
                }, 2000);
            }
        };
        TYRSDK.getInstance().TYRInit(activity, tyrsdkListener);
        TYRSDK.getInstance().onCreate(activity);
    }

    @Override
    public void login(Activity activity, LoginModel data) {
        // The activity and LoginModel are not used; the result arrives later through
        // onLoginChange.
        TYRSDK.getInstance().login();
    }

    @Override
    public void reLogin(Activity activity, LoginModel data) {
        // reLogin runs the same login flow as login.
        this.login(activity, data);
    }

    /**
     * Every pay field comes from extend under capitalised keys such as Roleid, Cporder_sn and
     * Amount; the PayModel is not read. A missing key, or an Amount getInt cannot convert, throws
     * JSONException, and the method returns without calling pay.
     */
    @Override
    public void charge(Activity activity, PayModel orderModel, JSONObject extend) {
        TYRPayGameParams gameParams = new TYRPayGameParams();
        try {
            gameParams.setRoleid(extend.getString("Roleid"));
            gameParams.setCporder_sn(extend.getString("Cporder_sn"));
            gameParams.setAmount(extend.getInt("Amount"));
            gameParams.setProduct_name(extend.getString("Product_name"));
            gameParams.setBuyNum(extend.getString("BuyNum"));
            gameParams.setCoinNum(extend.getString("CoinNum"));
            gameParams.setProduct_id(extend.getString("Product_id"));
            gameParams.setProduct_des(extend.getString("Product_des"));
            gameParams.setRoleLevel(extend.getString("RoleLevel"));
            gameParams.setRolename(extend.getString("Rolename"));
            gameParams.setServerId(extend.getString("ServerId"));
            gameParams.setServerName(extend.getString("ServerName"));
            gameParams.setVip(extend.getString("Vip"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        TYRSDK.getInstance().pay(gameParams);
    }

    @Override
    public void showExitView(Activity activity) {
        // Exit goes through the SDK's onKeyDown handler. onChannelExcit is sent as
        // CallBack_LoginExitGameFail and onGameExcit as CallBack_LoginExitGame, so actually
        // quitting is left to the game.
        TYRSDK.getInstance().onKeyDown(activity, new ITYRBackCallBack() {
            @Override
            public void onChannelExcit() {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGameFail, "退出游戏失败");
            }

            @Override
            public void onGameExcit() {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "退出游戏成功");
            }
        });
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void openRealNamePage(Activity activity) {
        // 待开发
    }

    @Override
    public void setDebug(boolean isDebug) {
        // 待开发
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        // 待开发
    }

    /**
     * Sends the role's id, name, level, server id and name (as zone id and name), balance, vip and
     * party name, with an empty attach. The upload type is set to CREATE_ROLE for every caller,
     * and the activity argument is not used.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleData) {
        TYRUploadInfo upload = new TYRUploadInfo();
        upload.setRoleid(roleData.roleId);
        upload.setRolename(roleData.roleName);
        upload.setRolelevel(roleData.roleLevel);
        upload.setZoneid(roleData.serverId);
        upload.setZonename(roleData.serverName);
        upload.setBalance(roleData.roleLastMoney);
        upload.setVip(roleData.vipLevel);
        upload.setPartyname(roleData.partyName);
        upload.setAttach("");
        upload.setType(UserUploadType.CREATE_ROLE);
        TYRSDK.getInstance().reportedRoleInfo(upload);
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleData) {
        this.sendRoleInfo(activity, roleData);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleData) {
        this.sendRoleInfo(activity, roleData);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleData) {
        this.sendRoleInfo(activity, roleData);
    }

    @Override
    public String getUserId() {
        // Returns whatever setUserId stored last, or null.
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        this.sdkUserId = userId;
    }


    @Override
    public String getChannelVersion() {
        // Channel version and name are fixed strings.
        return "5.1.2";
    }

    @Override
    public String getChannelName() {
        return "tianyu";
    }


    @Override
    public void onDestroy(Activity activity) {
        TYRSDK.getInstance().onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {
        TYRSDK.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        TYRSDK.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        TYRSDK.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        TYRSDK.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        TYRSDK.getInstance().onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Unlike the other lifecycle calls, activity results and new intents pass the activity as
        // the last argument.
        TYRSDK.getInstance().onActivityResult(requestCode, resultCode, data, activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        TYRSDK.getInstance().onNewIntent(intent, activity);
    }

}
