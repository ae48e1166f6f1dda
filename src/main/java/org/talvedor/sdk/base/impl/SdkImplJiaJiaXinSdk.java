/*
 * Adapts the SdkManager singleton to the CommonInterface, IActivityCycle and
 * IActivityOnRequestPermissionsResult contracts. init stores the activity and PolyListener,
 * registers listeners that turn SdkManager init, login, logout, pay and exit events into
 * CallbackCode callbacks, then starts the SDK. Login, charge, role upload, float view and exit
 * calls forward to the same singleton, and their outcomes come back only through the listeners set
 * in init. For those outcomes to reach the PolyListener, init must run before login or charge.
 * Resume, pause and destroy are forwarded to the SDK, while the other lifecycle hooks do nothing.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;

import com.talvedor.h5.sdk.center.SdkManager;
import com.talvedor.h5.sdk.listener.ExitGameListener;
import com.talvedor.h5.sdk.listener.InitListener;
import com.talvedor.h5.sdk.listener.LoginListener;
import com.talvedor.h5.sdk.listener.LogoutListener;
import com.talvedor.h5.sdk.listener.PayListener;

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

public class SdkImplJiaJiaXinSdk implements CommonInterface, IActivityCycle, IActivityOnRequestPermissionsResult {

    private Activity mActivity;

    private PolyListener mPolyListener;

    private String sdkUserId;

    @Override
    public void init(final Activity activity, InitModel initModel, final PolyListener polyListener) {
        // Both fields are assigned before any SDK call, so every listener below finds
        // mPolyListener set, even one fired during SdkManager.init.
        mPolyListener = polyListener;
        mActivity = activity;

        // This listener is registered before init(activity) so the init result is caught. Both
        // outcomes go through onSuccess, and only the callback code tells success from failure.
        SdkManager.getInstance().setInitListener(new InitListener() {
            @Override
            public void onSuccess() {
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "sdk init success");
            }

            @Override
            public void onError(String s) {
                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, s);
            }
        });

        // Debug mode is turned on here whatever setDebug is later given, and init runs before
        // onCreate.
        SdkManager.getInstance().setDebug(true);
        SdkManager.getInstance().init(activity);
        SdkManager.getInstance().onCreate(activity);

        SdkManager.getInstance().setLoginListener(new LoginListener() {
            @Override
            public void onSuccess() {
                // The SDK's uid and session id are read when the event fires and sent as a map
                // under the keys "uid" and "sessionId".
                String uid = SdkManager.getInstance().getUid();
                String token = SdkManager.getInstance().getSessionId();
                Map<String, String> result = new HashMap<String, String>();
                result.put("uid", uid);
                result.put("sessionId", token);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, result);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String s) {

            }
        });

        SdkManager.getInstance().setLogoutListener(new LogoutListener() {
            @Override
            public void onSuccess() {
                // Success and failure both reach the PolyListener, each with its own CallbackCode.
                Logger.d("sdk 注销成功");
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "注销成功");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, "注销失败");
            }
        });

        SdkManager.getInstance().setPayListener(new PayListener() {
            @Override
            public void onSuccess(String s, String s1) {
                // The two values the SDK passes are not forwarded, so the PolyListener gets only
                // the code and an empty message.
                mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        });

        SdkManager.getInstance().setExitGameListener(new ExitGameListener() {
            @Override
            public void onSuccess() {
                // This fires after the user confirms the dialog opened by showExitView.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "退出游戏");
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    public void login(Activity activity, LoginModel loginModel) {
        SdkManager.getInstance().login();
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Re-login just starts a new login and does not log out first.
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject extInfo) {
        try {
            // Every field is read from extInfo, and payModel is not used. If any key is missing,
            // getString throws JSONException, which is printed. In that case pay is never called
            // and no callback fires.
            String serverId = extInfo.getString("server");
            String roleId = extInfo.getString("role");
            String prodCode = extInfo.getString("goodsId");
            String prodName = extInfo.getString("goodsName");
            String money = extInfo.getString("money");
            String outOrderNo = extInfo.getString("cpOrderId");
            String summary = extInfo.getString("ext");
            SdkManager.getInstance().pay(serverId, roleId, prodCode, prodName, money, outOrderNo, summary);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showExitView(Activity activity) {
        SdkManager.getInstance().exitDialog();
    }

    @Override
    public boolean hasExitView() {
        // Returning true tells the caller to use showExitView, which opens the SDK's exit dialog.
        return true;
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
    public void controlFlow(Activity activity, boolean isShow) {
        // The float view is shown or hidden on the activity passed to this call, not on the one
        // stored in init.
        if (isShow) {
            SdkManager.getInstance().showFloatView(activity);
        } else {
            SdkManager.getInstance().hideFloatView(activity);
        }
    }


    private void sendRoleInfo(Activity activity, RoleModel roleInfo) {
        String roleServerId = roleInfo.serverId;
        // The null check comes first so equals is never called on null. A server id of "0" is sent
        // as "1", other values such as "5" are sent as they are, and null is passed through.
        if (roleServerId != null && roleServerId.equals("0"))
            roleServerId = "1";
        Logger.d("sendRoleInfo serverId = " + roleServerId);
        SdkManager.getInstance().uploadRole(roleInfo.roleId,
                roleInfo.roleName, roleInfo.roleLevel, roleServerId);
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleInfo) {
        // Role login, creation and upgrade all send the same four values through sendRoleInfo.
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
        // This holds only what setUserId stored and is null until that is called. Login results do
        // not set it.
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        this.sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        // This is a fixed string, not a value read from the SDK.
        return "1.1.1";
    }

    @Override
    public String getChannelName() {
        return "jiajia_xinsdk";
    }

    @Override
    public void onDestroy(Activity activity) {
        // Of the lifecycle hooks, only destroy, resume and pause are forwarded to the SDK.
        SdkManager.getInstance().onDestroy(activity);
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        SdkManager.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        SdkManager.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults) {
        // The SDK call takes an int[], so each boxed result is copied into one. A null element
        // would throw NullPointerException when it is unboxed.
        int[] temp = new int[grantResults.length];
        for (int i = 0; i < grantResults.length; i++) {
            temp[i] = grantResults[i];
        }
        SdkManager.getInstance().requestPermission(requestCode, permissions, temp);
    }

}
