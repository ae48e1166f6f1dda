/*
 * Adapts a game channel SDK, reached through the SdkManager singleton, to the shared
 * CommonInterface and activity-lifecycle contracts. init must run first: it stores the
 * PolyListener, starts the SDK and registers listeners for init, login, logout, payment and exit.
 * Each listener turns an SDK outcome into a CallbackCode and passes it to PolyListener.onSuccess,
 * even for failures. Later calls such as login, charge, role reporting and the exit dialog only
 * forward to SdkManager, so their results arrive later through those listeners. Resume, pause,
 * destroy and permission results are also passed through to the SDK.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.listener.ExitGameListener;
import com.cy.yyjia.sdk.listener.InitListener;
import com.cy.yyjia.sdk.listener.LoginListener;
import com.cy.yyjia.sdk.listener.LogoutListener;
import com.cy.yyjia.sdk.listener.PayListener;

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

/**
 * 嘉嘉游戏
 */

@SuppressWarnings({"unchecked", "rawtypes"})
public class SdkImplJiaJia implements CommonInterface, IActivityCycle, IActivityOnRequestPermissionsResult {

    private Activity mActivity;
    // Receives every SDK outcome; the listeners read this field when they fire, so a second init
    // call redirects all later callbacks to the new listener.
    private PolyListener mPolyListener;
    // Written only by setUserId and returned by getUserId; the login callback does not fill it.
    private String sdkUserId;

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        mPolyListener = polyListener;
        mActivity = activity;
        // Registered before init(activity) so the SDK's start result has somewhere to go; a start
        // error carries the SDK's message under CallBack_StartFail.
        SdkManager.getInstance().setInitListener(new InitListener() {
            @Override
            public void onSuccess() {
                mPolyListener.onSuccess(CallbackCode.CallBack_Start, "");
            }

            @Override
            public void onError(String s) {
                mPolyListener.onSuccess(CallbackCode.CallBack_StartFail, s);
            }
        });

        SdkManager.getInstance().setDebug(true);
        SdkManager.getInstance().init(activity);
        // The creation step is forwarded here; resume, pause and destroy are forwarded by the
        // lifecycle methods below.
        SdkManager.getInstance().onCreate(activity);

        SdkManager.getInstance().setLoginListener(new LoginListener() {
            @Override
            public void onSuccess() {
                // The uid and session id are read from the SDK after success and sent as a map
                // with keys "uid" and "sessionId"; login errors and cancels send no callback.
                String uid = SdkManager.getInstance().getUid();
                String sessionId = SdkManager.getInstance().getSessionId();

                Map<String, String> userParmers = new HashMap<String, String>();
                userParmers.put("uid", uid);
                userParmers.put("sessionId", sessionId);
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, userParmers);
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onCancel() {

            }
        });

        SdkManager.getInstance().setLogoutListener(new LogoutListener() {
            @Override
            public void onSuccess() {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "注销成功");
            }

            @Override
            public void onError() {
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitFail, "注销失败");
            }

            @Override
            public void onCancel() {

            }
        });

        // The SDK's two success strings, including the order id, are not passed on; success
        // reports an empty message.
        SdkManager.getInstance().setPayListener(new PayListener() {
            @Override
            public void onSuccess(String s, String cpOderId) {
                mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "");
            }

            @Override
            public void onError() {
                mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "支付失败");

            }

            @Override
            public void onCancel() {

            }
        });


        // Only a confirmed exit produces CallBack_LoginExitGame; cancelling sends nothing.
        SdkManager.getInstance().setExitGameListener(new ExitGameListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess() {
                //退出游戏
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "");
            }
        });

    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // The result comes back through the LoginListener registered in init, so init must have
        // run.
        SdkManager.getInstance().login();
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // A re-login is the same SDK login call.
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        // All seven keys must be present: getString throws JSONException for a missing key, so pay
        // is never called and no callback is sent. getString also turns numbers into text, so a
        // money value of 6 is passed as "6".
        try {
            String server = jsonData.getString("server");
            String role = jsonData.getString("role");
            String goodsId = jsonData.getString("goodsId");
            String goodsName = jsonData.getString("goodsName");
            String money = jsonData.getString("money");
            String cpOrderId = jsonData.getString("cpOrderId");
            String ext = jsonData.getString("ext");

            SdkManager.getInstance().pay(server, role, goodsId, goodsName, money, cpOrderId, ext);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showExitView(Activity activity) {
        SdkManager.getInstance().exitDialog();
    }

    // Tells the caller this channel shows its own exit dialog through showExitView.
    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public void setDebug(boolean b) {

    }


    @Override
    public boolean showPersonView(Activity activity) {
        // No personal center page is opened for this channel.
        return false;
    }

    // Shows or hides the SDK's floating view on the given activity.
    @Override
    public void controlFlow(Activity activity, boolean isShow) {

        if (isShow) {
            SdkManager.getInstance().showFloatView(activity);
        } else {
            SdkManager.getInstance().hideFloatView(activity);
        }
    }

    // Shared by role login, creation and upgrade, so all three upload the same four fields.
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        String serverId = roleModel.serverId;
        // A server id of "0" is sent as "1"; for example "0" becomes "1" while "5" stays "5".
        if (serverId.equals("0")) {
            serverId = "1";
            Logger.d("serverId = " + serverId);
        }
        Log.e("====serverId", serverId);

        SdkManager.getInstance().uploadRole(roleModel.roleId, roleModel.roleName, roleModel.roleLevel, serverId);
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
        return sdkUserId;
    }

    @Override
    public void setUserId(String uid) {
        sdkUserId = uid;
    }

    @Override
    public String getChannelVersion() {
        return "1.1.1";
    }

    @Override
    public String getChannelName() {
        return "jiajia";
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
    public void onDestroy(Activity activity) {
        SdkManager.getInstance().onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    // The SDK takes an int array, so each boxed result is unboxed first; every element must be
    // non-null because intValue() is called on it.
    @Override
    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults) {
        int[] temp = new int[grantResults.length];
        for (int i = 0; i < grantResults.length; i++) {
            temp[i] = grantResults[i].intValue();
        }
        SdkManager.getInstance().requestPermission(requestCode, permissions, temp);
    }
}
