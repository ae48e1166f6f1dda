/*
 * Adapts the VHYXSDKManager SDK to the CommonInterface and IActivityCycle contracts the rest of
 * the program calls. init must run first: it stores the activity and PolyListener, reads the app
 * id from manifest meta-data, reports start success at once and builds the logout listener. Login
 * and logout results go back through the stored PolyListener. Role reports, float-view control and
 * payment only call into the SDK, each fetching the manager again through getInstance.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.vh.sdk.VHYXSDKManager;
import com.vh.sdk.domain.LoginErrorMsg;
import com.vh.sdk.domain.LogincallBack;
import com.vh.sdk.domain.LogoutErrorMsg;
import com.vh.sdk.domain.LogoutcallBack;
import com.vh.sdk.domain.OnLoginListener;
import com.vh.sdk.domain.OnLogoutListener;
import com.vh.sdk.domain.OnPaymentListener;
import com.vh.sdk.domain.PaymentCallbackInfo;
import com.vh.sdk.domain.PaymentErrorMsg;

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

public class SdkImplWeiHu implements CommonInterface, IActivityCycle {

    /**
     * Written only by setUserId and read only by getUserId; no SDK callback in this class sets it.
     */
    private String sdkUserId;
    /**
     * Holds the Java default 0 until init runs; login puts it in its result map as a decimal
     * string, so 1001 becomes "1001".
     */
    private int appId;
    /**
     * Set in init but not read by any method of this class.
     */
    private Activity mActivity;
    /**
     * Set only in init and read inside the login callbacks, so init must run before a login result
     * can arrive.
     */
    private PolyListener mPolyListener;

    @Override
    public void init(final Activity activity, final InitModel initModel, final PolyListener polyListener) {
        mPolyListener = polyListener;
        mActivity = activity;
        // Reads an integer entry named VHSDK_APPID from the application's manifest meta-data.
        appId = MetaDataUtil.getMetaDataIntValue(mActivity, "VHSDK_APPID");
        // The returned manager is not kept; every later method fetches it again through
        // getInstance.
        VHYXSDKManager.getInstance(activity);
        //设置初始化回调
        polyListener.onSuccess(CallbackCode.CallBack_Start, "");
        //设置登出的回调
        logoutListener = new OnLogoutListener() {
            @Override
            public void logoutSuccess(LogoutcallBack logoutcallBack) {
                Log.e("TAG", "退出成功");
                polyListener.onSuccess(CallbackCode.CallBack_LoginExit, "");
            }

            @Override
            public void logoutError(LogoutErrorMsg logoutErrorMsg) {
                Log.e("TAG", "退出失败");
            }
        };
    }
    /**
     * Stays null until init runs; controlFlow passes whatever value it holds to showFloatView.
     */
    protected OnLogoutListener logoutListener;

    @Override
    public void login(final Activity activity, final LoginModel loginModel) {
        //开始登录
        VHYXSDKManager mVhManager = VHYXSDKManager.getInstance(activity);
        mVhManager.showLogin(activity, true, new OnLoginListener() {
            //登录成功的回调
            @Override
            public void loginSuccess(LogincallBack logincallBack) {

                // The map always carries the keys sign, appid, logintime and username. The string
                // concatenation turns a null username into the text "null".
                Map<String, String> result = new HashMap<>();
                result.put("sign", logincallBack.sign);
                result.put("appid", appId + "");
                result.put("logintime", logincallBack.logintime + "");
                result.put("username", logincallBack.username + "");
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, result);
            }

            //登录失败的回调
            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                // A failure also goes through onSuccess; the fail code and the SDK's message tell
                // it apart from a login.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, loginErrorMsg.msg);
            }
        });
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Re-login opens the same SDK login screen that login uses, with nothing reset first.
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonObject) {
        String rolename;
        String money;
        String serverid;
        String productname;
        String productdesc;
        String attach;
        // Every one of the six keys is required: getString throws JSONException on the first
        // missing one, which is caught and printed, so showPay is never called.
        try {
            rolename = jsonObject.getString("roleid");
            money = jsonObject.getString("money");
            serverid = jsonObject.getString("serverid");
            productname = jsonObject.getString("productname");
            productdesc = jsonObject.getString("productdesc");
            attach = jsonObject.getString("attach");
            VHYXSDKManager.getInstance(activity).showPay(activity, rolename, money, serverid,
                    productname, productdesc, attach, new OnPaymentListener() {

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
    public void openRealNamePage(Activity activity) {

    }

    @Override
    public void showExitView(Activity activity) {

    }

    @Override
    public boolean hasExitView() {
        // Reports that this channel has no SDK exit dialog, matching the empty showExitView.
        return false;
    }

    @Override
    public void setDebug(boolean open) {
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        // true shows the SDK float view and registers logoutListener with it; false hides the
        // view.
        if (isShow) {
            //只显示
            VHYXSDKManager.getInstance(activity).showFloatView(logoutListener);
        } else {
            VHYXSDKManager.getInstance(activity).hideFloatView();
        }
    }

    @Override
    public void roleLogin(Activity activity, RoleModel info) {
        sendRoleInfo(activity, info);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel info) {
        sendRoleInfo(activity, info);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel info) {
        sendRoleInfo(activity, info);
    }

    /**
     * Shared by role login, creation and upgrade, so the SDK receives the same fields whatever the
     * event.
     */
    private void sendRoleInfo(Activity activity, RoleModel model) {
        String role_id = model.roleId;
        String role_name = model.roleName;
        String role_lv = model.roleLevel;
        String area_id = model.serverId;
        String area_name = model.serverName;
        // No combat power is sent; this argument is always null.
        String power = null;
        VHYXSDKManager.getInstance(activity).setRoleDate(activity, role_id, role_name, role_lv, area_id, area_name, power);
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
        return "vh";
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
    public void onDestroy(Activity activity) {
        // Releases the SDK manager through recycle when the activity is destroyed.
        VHYXSDKManager.getInstance(activity).recycle();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }


}
