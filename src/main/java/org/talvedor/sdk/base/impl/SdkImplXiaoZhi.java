/*
 * Bridges XZSDKManager to CommonInterface. init reads the integer app id from manifest meta-data,
 * obtains the manager through getInstance, and reports CallBack_Start at once without waiting for
 * any SDK result. A logout listener built in init is handed to showFloatView by controlFlow, so a
 * logout from the float view reaches the PolyListener as CallBack_LoginExit. Login delivers a
 * sign/appid/logintime/username map, and role events go to setRoleDate. Of the IActivityCycle
 * hooks only onDestroy does work, recycling the manager.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.sdk.ijzd.XZSDKManager;
import com.sdk.ijzd.domain.LoginErrorMsg;
import com.sdk.ijzd.domain.LogincallBack;
import com.sdk.ijzd.domain.LogoutErrorMsg;
import com.sdk.ijzd.domain.LogoutcallBack;
import com.sdk.ijzd.domain.OnLoginListener;
import com.sdk.ijzd.domain.OnLogoutListener;
import com.sdk.ijzd.domain.OnPaymentListener;
import com.sdk.ijzd.domain.PaymentCallbackInfo;
import com.sdk.ijzd.domain.PaymentErrorMsg;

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
import org.talvedor.sdk.base.util.MetaDataUtil;

public class SdkImplXiaoZhi implements CommonInterface , IActivityCycle {
    private Activity mActivity;
    private String sdkUserId;
    private PolyListener mPolyListener;
    /**
     * Built by init and null before it, so controlFlow(true) called before init passes null to
     * showFloatView.
     */
    protected OnLogoutListener logoutListener;
    /**
     * Stays 0 until init; the login map sends it as a decimal string, for example 1234 becomes
     * "1234".
     */
    private int appId;

    @Override
    public void init(Activity application, InitModel platformModel, final PolyListener PolyListener) {
        mPolyListener = PolyListener;
        mActivity = application;
        //获取appid
        appId = MetaDataUtil.getMetaDataIntValue(application, "VHSDK_APPID");
        //初始化
        XZSDKManager.getInstance(application);
        // Start is reported before logoutListener is assigned, so that field is still null while
        // this callback runs.
        PolyListener.onSuccess(CallbackCode.CallBack_Start, "");

        logoutListener = new OnLogoutListener() {
            @Override
            public void logoutSuccess(LogoutcallBack logoutcallBack) {
                Log.e("TAG", "退出成功");
                // Uses the captured parameter, which is the same object stored in mPolyListener.
                PolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "");
            }
            @Override
            public void logoutError(LogoutErrorMsg logoutErrorMsg) {
                // A logout failure is only logged; no callback code is sent.
                Log.e("TAG", "退出失败");
            }


        };
    }

    @Override
    public void login(Activity application, LoginModel loginModel) {
        XZSDKManager.getInstance(application).showLogin(application, true, new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {

                Map<String, String> map = new HashMap<>();
                // Each value is made a string by concatenating with "", so a null username becomes
                // the text "null".
                map.put("sign",logincallBack.sign);
                map.put("appid", appId+"");
                map.put("logintime", logincallBack.logintime+"");
                map.put("username", logincallBack.username+"");
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                // On failure the SDK's own message is passed as the callback data instead of a
                // fixed text.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, loginErrorMsg.msg);
            }
        });

    }

    @Override
    public void reLogin(Activity application, LoginModel baseLoginModel) {
        // Only reopens the login dialog; a CallBack_LoginExit event comes solely from the float
        // view's logout listener.
        login(application, baseLoginModel);
    }

    @Override
    public void charge(Activity application, PayModel payModel, JSONObject payInfo) {

        try {
            // Six keys are required; any missing one throws JSONException before showPay runs, and
            // the trace is only printed.
            String roleid = payInfo.getString("roleid");
            String money = payInfo.getString("money");
            String serverid = payInfo.getString("serverid");
            String productname = payInfo.getString("productname");
            String productdesc = payInfo.getString("productdesc");
            String attach = payInfo.getString("attach");
            XZSDKManager.getInstance(application).showPay(application, roleid, money, serverid, productname, productdesc, attach, new OnPaymentListener() {
                @Override
                public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                }

                @Override
                public void paymentError(PaymentErrorMsg paymentErrorMsg) {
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
        if (isShow) {//接入浮窗的情况下显示浮窗
            // The listener passed here is the one built in init, so its logout result goes to the
            // PolyListener.
            XZSDKManager.getInstance(application).showFloatView(logoutListener);
        } else {//接入浮窗的情况下隐藏浮窗
            XZSDKManager.getInstance(application).hideFloatView();

        }
    }

    /**
     * 客户端扩展接口
     * 角色信息的接口
     */
    @Override
    public void roleLogin(Activity application, RoleModel roleModel) {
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

    private void sendRoleInfo(Activity application, RoleModel roleModel) {
        // Only five RoleModel fields are sent, and the last setRoleDate argument is null; login,
        // creation and upgrade send the same data.
        String roleId = roleModel.roleId;
        String roleName = roleModel.roleName;
        String role_lv = roleModel.roleLevel;
        String serverId = roleModel.serverId;
        String severName = roleModel.serverName;

        XZSDKManager.getInstance(application).setRoleDate(application, roleId, roleName, role_lv, serverId, severName, null);
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    //设置，游戏使用
    @Override
    public void setUserId(String userId) {
        this.sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.5";
    }

    @Override
    public String getChannelName() {
        return "xiaozhi";
    }

    //销毁
    @Override
    public void onDestroy(Activity activity) {
        // Recycles the manager obtained through getInstance; none of the other activity hooks
        // below forward anything to XZSDKManager.
        XZSDKManager.getInstance(activity).recycle();
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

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
}
