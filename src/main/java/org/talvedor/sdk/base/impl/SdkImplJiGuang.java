/*
 * Adapts a channel SDK reached through MCApiFactory to the shared CommonInterface and
 * activity-lifecycle contract, reporting results to the game through a PolyListener. init stores
 * the activity and listener, starts the SDK and registers its logout and real-name callbacks, so
 * it must run before any other call. A successful login, through the shared loginCallback, stores
 * the account number, sets isLogin and forwards uid and token. Later calls such as charge, exit,
 * floating-window control and role upload read that stored state or hand JSON and model data to
 * the SDK.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.mchsdk.open.AuthenticationResult;
import com.mchsdk.open.GPExitResult;
import com.mchsdk.open.GPUserResult;
import com.mchsdk.open.IGPExitObsv;
import com.mchsdk.open.IGPUserObsv;
import com.mchsdk.open.LogoutCallback;
import com.mchsdk.open.MCApiFactory;
import com.mchsdk.open.OrderInfo;
import com.mchsdk.open.PayCallback;
import com.mchsdk.open.RealNameAuthenticationCallback;
import com.mchsdk.open.RoleInfo;
import com.mchsdk.open.UploadRoleCallBack;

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

@SuppressWarnings({"unchecked", "rawtypes"})
public class SdkImplJiGuang implements CommonInterface, IActivityCycle {

    // Saved by init and used by loginCallback to stop the floating window when a login fails.
    protected Activity mActivity;
    // Set in init; loginCallback, the payment callback and the exit callback all report through
    // it, so any of them firing before init would hit a null listener.
    protected PolyListener mPolyListener;
    protected String sdkUserId;
    // Set to true by loginCallback on login success; controlFlow does nothing while it is false.
    protected boolean isLogin;


    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        mActivity = activity;
        mPolyListener = polyListener;
        
        MCApiFactory.getMCApi().init(activity, true);

        //注销回调
        MCApiFactory.getMCApi().initLogoutCallback(new LogoutCallback() {

            @Override
            public void logoutResult(String error) {
                // An empty or null result carries no outcome and is dropped.
                if (TextUtils.isEmpty(error)) {
                    return;
                }

                // A result of "1" means logout succeeded: the floating window is removed and the
                // login screen opens again with the same loginCallback, so reLogin leads back into
                // a normal login. Any other value is only logged.
                if ("1".equals(error)) {
                    Logger.d("注销成功");
                    MCApiFactory.getMCApi().stopFloating(activity);
                    //需要在弹出登陆界面
                    MCApiFactory.getMCApi().startlogin(activity, loginCallback);
                } else {
                    Log.e("ContentValues", "注销失败");
                }
            }
        });

        //实名认证结果相关回调
        MCApiFactory.getMCApi().initRealNameAuthenticationCallback(new RealNameAuthenticationCallback() {

            @Override
            public void authenticationResult(AuthenticationResult result) {

                // These values are read from static fields of AuthenticationResult, not from the
                // result argument.
                int Age_Status = AuthenticationResult.AgeStatus;//实名状态，2为满18周岁
                String UserBirthday = AuthenticationResult.UserBirthday;//用户生日
                // Only status 2 (18 or older, per the inline note) is forwarded, as
                // CallBack_Renzheng with the birthday under the key "birthday"; every other status
                // is silent.
                if (Age_Status == 2) {
                    Logger.d("sdk实名认证回调：成功在sdk内进行了实名认证，且已满18周岁，现在游戏可以对该玩家解除相关防沉迷限制,该玩家生日为：" + UserBirthday);

                    Map<String, String> extra = new HashMap<>();
                    extra.put("birthday", UserBirthday);
                    mPolyListener.onSuccess(CallbackCode.CallBack_Renzheng, extra);
                }
            }
        });

        // Reported right after the SDK init call returns, without waiting for any SDK
        // confirmation.
        polyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
    }


    // Shared by login and by the logout handler that reopens login. It is built when the object is
    // created but reads mPolyListener, so a login result arriving before init would fail.
    IGPUserObsv loginCallback = new IGPUserObsv() {

        @Override
        public void onFinish(GPUserResult result) {
            int code = result.getmErrCode();
            switch (code) {
                // Only code 1 reports success. The map is sent with "uid" (the account number,
                // also kept in sdkUserId) and "token".
                case 1://返回值为 1 时，表明登录成功
                    sdkUserId = result.getAccountNo();
                    String sdkToken = result.getToken();
                    Map<String, String> userMap = new HashMap<String, String>();

                    userMap.clear();
                    userMap.put("uid", sdkUserId);
                    userMap.put("token", sdkToken);
                    isLogin = true;
                    mPolyListener.onSuccess(CallbackCode.CallBack_Login, userMap);
                    break;
                // On -1 the floating window is stopped and nothing is sent to the listener. Other
                // codes are ignored.
                case -1://返回值为 -1 时，表明登录失败

                    MCApiFactory.getMCApi().stopFloating(mActivity);//失败需要删除悬浮框
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    public void login(Activity activity, LoginModel loginModel) {
        //用户登录
        MCApiFactory.getMCApi().startlogin(activity, loginCallback);

    }


    // Only asks the SDK to log out; the logout callback registered in init then reopens the login
    // screen.
    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        //注销账号
        MCApiFactory.getMCApi().loginout(activity);

    }

    @Override
    public void setDebug(boolean b) {

    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {

        PayCallback payCallback = new PayCallback() {
            // An empty code is ignored. "0" reports CallBack_PaySuccess, and any other non-empty
            // code reports CallBack_PayFail. Both go through onSuccess, with the code telling them
            // apart.
            public void callback(String errorCode) {
                if (TextUtils.isEmpty(errorCode)) {
                    return;
                }
                Log.w("ContentValues", errorCode);
                if ("0".equals(errorCode)) {
                    mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "支付成功");
                } else {
                    mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "支付失败");
                }
            }
        };

        OrderInfo order = new OrderInfo();

        // Every key must be present: getString and getInt throw on a missing key, which returns
        // early without calling pay and without telling the listener.
        try {
            order.setProductName(jsonData.getString("ProductName"));
            order.setProductDesc(jsonData.getString("ProductDesc"));
            order.setAmount(jsonData.getInt("Amount"));
            order.setServerName(jsonData.getString("ServerName"));
            order.setGameServerId(jsonData.getString("GameServerId"));
            order.setRoleName(jsonData.getString("RoleName"));
            order.setRoleId(jsonData.getString("RoleId"));
            // payModel.roleLevel is used only when the key exists but holds an empty string; a
            // missing key has already thrown.
            String roleLevel = jsonData.getString("RoleLevel");
            if(TextUtils.isEmpty(roleLevel)){
                order.setRoleLevel(payModel.roleLevel);
            }else{
                order.setRoleLevel(jsonData.getString("RoleLevel"));
            }
            order.setExtra_param(jsonData.getString("Extra_param"));
            order.setExtendInfo(jsonData.getString("ExtendInfo"));

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        MCApiFactory.getMCApi().pay(activity, order, payCallback);

    }

    @Override
    public void showExitView(Activity activity) {
        MCApiFactory.getMCApi().exitDialog(activity, new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult result) {
                // Only result code -2 is forwarded as CallBack_LoginExitGame; any other exit
                // result leaves the game running silently.
                if (result.mResultCode == -2) {
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "exit game");
                }
            }
        });
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        // Before a successful login, show and hide requests are both ignored.
        if (!isLogin) {
            return;
        }
        if (isShow) {
            MCApiFactory.getMCApi().startFloating(activity);
        } else {
            MCApiFactory.getMCApi().stopFloating(activity);
        }

    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 2);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 1);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel, 3);
    }


    // Copies the six role fields into a RoleInfo and uploads it; the upload result is not
    // examined.
    private void sendRoleInfo(Activity activity, RoleModel roleModel, int type) {
        Logger.d(roleModel.toString());
        RoleInfo roleInfo = new RoleInfo();

        roleInfo.setServerName(roleModel.serverName);//游戏服名字(服务器中文名字)
        roleInfo.setServerId(roleModel.serverId);//游戏服id
        roleInfo.setRoleName(roleModel.roleName);//角色名字
        roleInfo.setRoleId(roleModel.roleId);//角色id
        roleInfo.setRoleLevel(roleModel.roleLevel);//角色等级
        roleInfo.setRoleCombat(roleModel.fighting);//角色战力


        MCApiFactory.getMCApi().uploadRole(roleInfo, new UploadRoleCallBack() {
            @Override
            public void onUploadComplete(String s) {

            }
        });

    }

    @Override
    public String getUserId() {
        // Holds the account number from the last successful login, or whatever setUserId stored
        // last.
        return sdkUserId;
    }

    @Override
    public String getChannelVersion() {
        return "9.4.8";
    }

    @Override
    public void setUserId(String uid) {
        sdkUserId = uid;
    }

    @Override
    public String getChannelName() {
        return "jiguang";
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        //恢复界面
        MCApiFactory.getMCApi().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {
        //停止界面
        MCApiFactory.getMCApi().onStop(activity);


    }

    @Override
    public void onDestroy(Activity activity) {
        //销毁

        MCApiFactory.getMCApi().stopFloating(activity);
        // The floating window is stopped before the SDK is torn down.
        MCApiFactory.getMCApi().onDestroy();


    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }
}
