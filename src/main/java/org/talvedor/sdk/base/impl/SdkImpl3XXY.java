/*
 * Adapts the XXYSdk channel library to the common CommonInterface contract. init stores the
 * listener, the activity and the pid and gid values, registers one listener per XXYManagerListener
 * event, and then starts XXYSdk. Every event, success or failure, is forwarded through the single
 * PolyListener.onSuccess method, and a CallbackCode tells the outcomes apart; login-type events
 * also keep sdkUserId current. Login, payment, role reporting, exit and the game tool all call
 * XXYSdk with the pid, gid and activity captured in init, so init must run before any of them.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYSdk;

import java.util.HashMap;
import java.util.Map;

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

public class SdkImpl3XXY implements CommonInterface, IApplication {

    /**
     * Tag used by the Log.e lines in the callbacks below.
     */
    private static String TAG = SdkImpl3XXY.class.getSimpleName();
    /**
     * Receives every result from the XXY listeners registered in init.
     */
    private PolyListener mPolyListener;
    /**
     * Activity saved in init; later calls get the XXYSdk instance with it, not with the activity
     * they are passed.
     */
    private Activity mActivity;
    /**
     * Uid of the current account. Login, account switch and the two sub-account callbacks set it,
     * their failures and a successful logout clear it to null, and setUserId overwrites it.
     */
    private String sdkUserId;
    /**
     * pid and gid are read once in init and reused by every Login call; gid also goes to initSdk.
     */
    private String pid;
    private String gid;
    /**
     * Becomes true as soon as initSdk has been called, without waiting for the init callback, and
     * gates controlFlow.
     */
    private boolean isInit = false;


    @Override
    public void setDebug(boolean flag) {
    }

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener listener) {
        // All listeners below are registered before initSdk is called, so the init result callback
        // is in place when the SDK raises it.
        this.mPolyListener = listener;
        this.mActivity = activity;

        // Neither value is checked, so a missing entry reaches initSdk and Login as whatever the
        // map returns.
        pid = initModel.initMaps.get("pid");
        gid = initModel.initMaps.get("gid");
        Logger.d("xxy init pid:" + pid + ", gid:" + gid);

        XXYManagerListener.getInstance().setInitSdkListener(new XXYManagerListener.InitSdkListener() {
            @Override
            public void initSdkSuccess(String code, String success) {
                Log.e(TAG, "sdk初始化回调：初始化成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
            }

            @Override
            public void initSdkFail(String fail) {
                Log.e(TAG, "sdk初始化回调：初始化失败");
                // Failures also go through onSuccess; only the code, CallBack_StartFail here
                // against CallBack_Start, tells the caller which outcome occurred.
                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, fail);
            }
        });

        XXYManagerListener.getInstance().setLoginListener(new XXYManagerListener.LoginListener() {
            @Override
            public void loginSuccess(String Uid, String account) {
                // The uid is stored before notifying, so getUserId already returns the new account
                // while the listener runs.
                sdkUserId = Uid;
                Logger.d("uid=" + Uid + ", account=" + account);
                // The listener receives a map with the keys uid and account, for example {uid=123,
                // account=abc}.
                Map<String,String> map = new HashMap<String,String>();
                map.put("uid",Uid);
                map.put("account",account);
                Log.e(TAG, "sdk登录回调：登录成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Login,map);
            }

            @Override
            public void loginFail(String error) {
                // A failed login clears the stored id, so getUserId returns null until a later
                // success.
                sdkUserId = null;
                Log.e(TAG, "sdk登录回调：登录失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail,error);
            }
        });

        XXYManagerListener.getInstance().setChangeAccountListener(new XXYManagerListener.ChangeAccountListener() {
            @Override
            public void changeAccountSuccess(String Uid, String account) {
                // An account switch is reported as CallBack_CutLogin rather than CallBack_Login,
                // but it carries the same uid/account map.
                sdkUserId = Uid;
                Log.e(TAG, "sdk切换账号回调：切换账号成功");
                Map<String,String> map = new HashMap<String,String>();
                map.put("uid",Uid);
                map.put("account",account);
                mPolyListener.onSuccess(CallbackCode.CallBack_CutLogin,map);
            }

            @Override
            public void changeAccountFail(String error) {
                sdkUserId = null;
                Log.e(TAG, "sdk切换账号回调：切换账号失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_CutLoginFail,error);
            }
        });

        XXYManagerListener.getInstance().setPayListener(new XXYManagerListener.PayListener() {
            @Override
            public void paySuccess() {
                Log.e(TAG, "sdk支付回调：支付成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess,"支付成功");
            }

            @Override
            public void payFail(String error) {
                Log.e(TAG, "sdk支付回调：支付失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_PayFail,error);
            }

            @Override
            public void payExit() {
                Log.e(TAG, "sdk支付回调：退出支付");
                mPolyListener.onSuccess(CallbackCode.CallBack_PayExit,"退出支付");
            }
        });

        // Role update results are received here but not passed on to the listener.
        XXYManagerListener.getInstance().setUpdateRoleListener(new XXYManagerListener.UpdateRoleListener() {
            @Override
            public void updateRoleSuccess() {

            }

            @Override
            public void updateRoleFail(String error) {

            }
        });

        XXYManagerListener.getInstance().setSmallToGameListener(new XXYManagerListener.SmallToGameListener() {
            @Override
            public void smallToGameSuccess(String Token, String Uid) {
                // Entering the game with a sub-account is reported as an ordinary CallBack_Login;
                // the map carries only uid, and the Token is not passed on.
                sdkUserId = Uid;
                Map<String,String> map = new HashMap<String,String>();
                map.put("uid",Uid);
                Log.e(TAG, "sdk小号进入游戏回调：小号进入游戏成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }

            @Override
            public void smallToGameFail(String error) {
                sdkUserId = null;
                Log.e(TAG, "sdk小号进入游戏回调：小号进入游戏失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail,error);
            }
        });

        XXYManagerListener.getInstance().setChangeSmallListener(new XXYManagerListener.ChangeSmallListener() {
            @Override
            public void changeSmallSuccess(String Token, String Uid) {
                // Switching sub-account also reports CallBack_Login with a uid-only map, so the
                // caller sees a fresh login rather than CallBack_CutLogin.
                sdkUserId = Uid;
                Map<String,String> map = new HashMap<String,String>();
                map.put("uid",Uid);
                Log.e(TAG, "sdk切换小号回调：切换小号成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }

            @Override
            public void changeSmallFail(String error) {
                sdkUserId = null;
                Log.e(TAG, "sdk切换小号回调：切换小号失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, error);
            }
        });

        XXYManagerListener.getInstance().setRealNameAuthListener(new XXYManagerListener.RealNameAuthListener() {
            @Override
            public void realNameAuthSuccess(String userName, String idNo) {
                Log.e(TAG, "sdk实名认证回调：实名认证成功");
                // The map keys realname and idCard carry the verified name and id number.
                Map<String,String> map = new HashMap<String,String>();
                map.clear();
                map.put("realname",userName);
                map.put("idCard",idNo);
                mPolyListener.onSuccess(CallbackCode.CallBack_Renzheng,map);
            }

            @Override
            public void realNameAuthFail(String error) {
                Log.e(TAG, "sdk实名认证回调：实名认证失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_RenzhengFail,error);
            }
        });

        XXYManagerListener.getInstance().setUpdatePwdListener(new XXYManagerListener.UpdatePwdListener() {
            @Override
            public void updatePwdSuccess(String Ok_result) {
                Log.e(TAG, "sdk修改密码回调：修改成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit,"注销成功");
            }

            @Override
            public void updatePwdFail(String error) {
                Log.e(TAG, "sdk修改密码回调：修改失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail,error);
            }
        });

        XXYManagerListener.getInstance().setExitLoginListener(new XXYManagerListener.ExitLoginListener() {
            @Override
            public void exitLoginSuccess() {
                // Logout clears the stored id before reporting CallBack_LoginExit; a failed logout
                // leaves it unchanged.
                sdkUserId = null;
                Log.e(TAG, "sdk注销回调：注销成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit,"注销成功");
            }

            @Override
            public void exitLoginFail(String error) {
                Log.e(TAG, "sdk注销回调：注销失败");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail,error);
            }
        });

        Log.e("========",gid);
        // initSdk receives gid and a null second argument; its outcome arrives later through the
        // InitSdkListener registered above.
        XXYSdk.getInstance(mActivity).initSdk(gid, null, activity);
        isInit = true;
    }


    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // Uses the pid and gid saved in init. The result comes back through the listeners
        // registered there, not as a return value.
        XXYSdk.getInstance(mActivity).Login(pid, gid);
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Re-login issues the same Login call as login, with no logout first.
        XXYSdk.getInstance(mActivity).Login(pid, gid);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject extraInfo) {

        Logger.d("payModel = " + payModel.toString());

        // These defaults only matter on the catch path, which returns before pay, so a money value
        // of -1 never reaches the SDK.
        String gameSid = null;
        String roleName = null;
        String roleId = null;
        int money = -1;
        String other = null;
        // extraInfo must hold gameSid, roleName, money, other and roleNumber. If any key is
        // missing or has the wrong type, or if extraInfo is null, the exception is printed and no
        // payment starts, and the listener gets no callback.
        try {
            gameSid = extraInfo.getString("gameSid");
            roleName = extraInfo.getString("roleName");
            money = extraInfo.getInt("money");
            other = extraInfo.getString("other");
            roleId = extraInfo.getString("roleNumber");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // money is sent as text, so an int 600 becomes "600"; the role id comes from the
        // roleNumber key.
        XXYSdk.getInstance(mActivity).pay(gameSid,roleName,roleId,String.valueOf(money),other);


    }

    @Override
    public boolean hasExitView() {
        // Reports that this channel supplies its own exit view, which showExitView opens through
        // XXYSdk.exitGame.
        return true;
    }

    @Override
    public void showExitView(Activity activity) {

        XXYSdk.getInstance(mActivity).exitGame(activity);

    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        // Does nothing until init has run; after that, isShow chooses between showing and hiding
        // the SDK game tool.
        if(isInit){
            if (isShow) {
                XXYSdk.getInstance(mActivity).showGameTool();
            } else {
                XXYSdk.getInstance(mActivity).hideGameTool();
            }
        }
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }


    /**
     * Shared by role login, creation and upgrade, which all issue the same updateRole call, so the
     * SDK receives no event type from this class. Fields pass through unchanged except
     * roleLastMoney, where null becomes an empty string.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {

        Logger.d("xxy sendRoleInfo = " + roleModel.toString());

        String gameSid = roleModel.serverId;    // 服ID
        String roleName = roleModel.roleName;   // 角色名字
        String roleNumber = roleModel.roleId;   // 角色ID
        String roleLevel = roleModel.roleLevel; // 角色等级
        String roleProfessional = roleModel.profession; // 角色职业
        String roleConversion = roleModel.conversion;   // 角色转职
        String fighting = roleModel.fighting;           // 战力值
        String roleExp = roleModel.experience;          // 角色经验值
        String roleSex = roleModel.gender;              // 角色性别
        String roleCoins = roleModel.coins;             // 角色虚拟币数
        String roleMoney = (roleModel.roleLastMoney == null ? "" : roleModel.roleLastMoney);    // 角色货币数
        String roleCreateTime = roleModel.roleCreateTime;   // 角色创建时间
        String roleData = roleModel.roleData;
        String gameSname = roleModel.serverName;    // 服名字

        // The argument order is server id, role id, role name, then the remaining role fields,
        // ending with the server name.
        XXYSdk.getInstance(mActivity).updateRole(gameSid,roleNumber,roleName,roleLevel,roleProfessional,roleConversion,fighting,
                roleExp,roleSex,roleCoins,roleMoney,roleCreateTime,roleData,gameSname);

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
        // Returns whatever the last callback or setUserId stored; this is null before any login
        // and after a logout or login failure.
        return sdkUserId;
    }

    @Override
    public void setUserId(String id) {
        sdkUserId = id;
    }

    @Override
    public String getChannelVersion() {
        return "1.0.4";
    }

    @Override
    public String getChannelName() {
        return "xxy";
    }

    /**
     * Nothing is forwarded to XXYSdk on destroy, and the application hooks below do nothing
     * either.
     */
    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onCreateApplication(Application application) {

    }

    @Override
    public void attachBaseContext(Application application, Context base) {

    }
}
