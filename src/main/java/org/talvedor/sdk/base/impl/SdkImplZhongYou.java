/*
 * Connects the game to the channel SDK behind WancmsSDKManager through the CommonInterface and
 * IActivityCycle contracts. init reads the app id from manifest meta-data, reports start success
 * straight away and builds the shared login and logout listeners. login opens the SDK login screen
 * with the login listener, which turns the SDK's result into a map for PolyListener. The floating
 * view carries the logout listener, which reports exit. isInit gates controlFlow and onRestart,
 * and all three role events go through sendRoleInfo.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;
import com.wancms.sdk.domain.OnPaymentListener;
import com.wancms.sdk.domain.PaymentCallbackInfo;
import com.wancms.sdk.domain.PaymentErrorMsg;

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

/**
 * 众游国内渠道，版本1.5
 * 	AndroidManifest.xml配置版本1.5参数
 */
public class SdkImplZhongYou implements CommonInterface, IActivityCycle {
    protected Activity mActivity;
    /**
     * Receives every result this class reports; it is only set in init, so the listener callbacks
     * expect init to have run first.
     */
    protected PolyListener mPolyListener;
    /**
     * Built lazily by initListener and then reused; null until that method first runs.
     */
    protected OnLoginListener onLoginListener;
    /**
     * Also built lazily by initListener; it is only handed to the SDK through the floating view in
     * controlFlow.
     */
    protected OnLogoutListener logoutListener;
    /**
     * Set true only at the end of init; controlFlow and onRestart do nothing while it is false.
     */
    protected boolean isInit = false;
    /**
     * Changed only through setUserId; a login here does not fill it.
     */
    protected String sdkUserId;
    /**
     * Read from the "WANCMS_APPID" meta-data and sent back as text in the login result map.
     */
    protected int appId;

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener listener) {
        mPolyListener = listener;
        mActivity = activity;
        appId = MetaDataUtil.getMetaDataIntValue(activity, "WANCMS_APPID");
        // Called before any other SDK use so the manager is created with this activity; the
        // returned instance is not kept.
        WancmsSDKManager.getInstance(activity);
        // Start success is reported before the listeners exist, without waiting on any SDK result.
        listener.onSuccess(CallbackCode.CallBack_Start, "");//手动回调初始化成功
        initListener();
        isInit = true;
    }

    /**
     * Each listener is created only when its field is null, so repeated calls from init, login and
     * controlFlow keep the same instances.
     */
    protected void initListener() {
        if (logoutListener == null) {
            logoutListener = new OnLogoutListener() {
                @Override
                public void logoutSuccess(LogoutcallBack logoutcallBack) {
                    Log.e("TAG", "退出成功");
                    // Logout success maps to CallBack_LoginExit with an empty payload; logout
                    // failure below is only logged and sends nothing.
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "");
                }

                @Override
                public void logoutError(LogoutErrorMsg logoutErrorMsg) {
                    Log.e("TAG", "退出失败");
                }
            };
        }
        if (onLoginListener == null) {
            onLoginListener = new OnLoginListener() {
                @Override
                public void loginSuccess(LogincallBack logincallBack) {
                    // Every value is joined with "", so a null field becomes the text "null" and
                    // appId 0 becomes "0".
                    Map<String, String> result = new HashMap<>();
                    result.put("appid", appId + "");
                    result.put("logintime", logincallBack.logintime + "");
                    result.put("username", logincallBack.username + "");
                    result.put("sign", logincallBack.sign + "");
                    mPolyListener.onSuccess(CallbackCode.CallBack_Login, result);
                }

                @Override
                public void loginError(LoginErrorMsg loginErrorMsg) {
                    // Failure goes out through onSuccess, distinguished only by the
                    // CallBack_LoginFail code, carrying the SDK's message.
                    mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, loginErrorMsg.msg);
                }
            };
        }
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // Ensures the listener exists even if login runs before init has built it.
        initListener();
        WancmsSDKManager.getInstance(activity).showLogin(activity, true, onLoginListener);
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Re-login simply reopens the same login screen and listener.
        login(activity, loginModel);
    }

    /**
     * 支付结果不在客户端监听。
     */
    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        try {
            // All six keys are required; getString throws JSONException on the first missing one,
            // so showPay is never reached.
            String roleid = jsonData.getString("roleid");
            String money = jsonData.getString("money");
            String serverid = jsonData.getString("serverid");
            String productname = jsonData.getString("productname");
            String productdesc = jsonData.getString("productdesc");
            String attach = jsonData.getString("attach");
            WancmsSDKManager.getInstance(activity).showPay(activity, roleid, money, serverid, productname, productdesc, attach, new OnPaymentListener() {
                @Override
                public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                }

                @Override
                public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                }
            });
        }
        catch (JSONException e) {
            // The failure is only printed; the caller gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void showExitView(Activity activity) {
        WancmsSDKManager.getInstance(activity).showdialog();
    }

    @Override
    public boolean hasExitView() {
        // Returning true tells the caller that showExitView will show the SDK's own dialog.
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
        if (!isInit) {
            return;
        }
        if (isShow) {
            initListener();
            // Showing the float view registers the logout listener, which is where
            // CallBack_LoginExit comes from.
            WancmsSDKManager.getInstance(activity).showFloatView(logoutListener);
        }
        else {
            WancmsSDKManager.getInstance(activity).removeFloatView();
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

    /**
     * Login, create and upgrade all pass the same fields, so the SDK gets no event type to tell
     * them apart; the last argument is always null.
     */
    protected void sendRoleInfo(Activity activity, RoleModel roleModel) {
        String roleId = roleModel.roleId;
        String roleName = roleModel.roleName;
        String role_lv = roleModel.roleLevel;
        String serverId = roleModel.serverId;
        String severName = roleModel.serverName;
        WancmsSDKManager.getInstance(activity).setRoleDate(activity, roleId, roleName, role_lv, serverId, severName, null);
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.5";
    }

    @Override
    public String getChannelName() {
        return "zhongyou";
    }

    @Override
    public void onDestroy(Activity activity) {
        // Releases the SDK's resources when the hosting activity is destroyed.
        WancmsSDKManager.getInstance(activity).recycle();
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {
        if (isInit) {
            // Restarts the SDK service only after init has run.
            WancmsSDKManager.getInstance(activity).ReStartServer();
        }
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
