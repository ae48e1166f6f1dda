/*
 * Connects the KcSdkManager singleton to CommonInterface and the activity lifecycle. init reads
 * the WANCMS_APPID meta-data value, obtains the manager for the activity, reports CallBack_Start
 * and builds a logout listener that later reports CallBack_LoginExit. login passes a fresh
 * listener on each call and turns the callback into a signed result map or CallBack_LoginFail.
 * charge and the role reports read their values from extInfo and RoleModel and hand them to the
 * manager. controlFlow shows the float view with the logout listener from init, and onDestroy
 * recycles the manager.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.kuaichuang.sdk.KcSdkManager;
import com.kuaichuang.sdk.domain.LoginErrorMsg;
import com.kuaichuang.sdk.domain.LogincallBack;
import com.kuaichuang.sdk.domain.LogoutErrorMsg;
import com.kuaichuang.sdk.domain.LogoutcallBack;
import com.kuaichuang.sdk.domain.OnLoginListener;
import com.kuaichuang.sdk.domain.OnLogoutListener;
import com.kuaichuang.sdk.domain.OnPaymentListener;
import com.kuaichuang.sdk.domain.PaymentCallbackInfo;
import com.kuaichuang.sdk.domain.PaymentErrorMsg;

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

public class SdkImplKuaiChuang implements CommonInterface, IActivityCycle {

    private Activity mActivity;

    private PolyListener mPolyListener;
    /**
     * The meta-data app id is read in init and echoed in every login result; if login runs before
     * init it is still 0, giving appid "0".
     */
    private int appId;
    private String sdkUserId;

    /**
     * Built in init and handed to the float view in controlFlow, so controlFlow(activity, true)
     * needs init to have run first or it passes null.
     */
    protected OnLogoutListener logoutListener;


    @Override
    public void init(Activity activity, InitModel initModel, final PolyListener polyListener) {
        mPolyListener = polyListener;
        mActivity = activity;
        appId = MetaDataUtil.getMetaDataIntValue(activity, "WANCMS_APPID");
        // Called for its effect of creating the manager with this activity; the returned instance
        // is not kept, and later calls fetch it again.
        KcSdkManager.getInstance(activity);

        polyListener.onSuccess(CallbackCode.CallBack_Start, "");

        logoutListener = new OnLogoutListener() {
            @Override
            public void logoutSuccess(LogoutcallBack logoutcallBack) {
                Log.e("TAG", "退出成功");
                // Uses the polyListener parameter captured from init rather than the field; both
                // hold the same object.
                polyListener.onSuccess(CallbackCode.CallBack_LoginExit, "");
            }

            @Override
            public void logoutError(LogoutErrorMsg logoutErrorMsg) {
                Log.e("TAG", "退出失败");
            }
        };
    }


    @Override
    public void login(Activity activity, LoginModel loginModel) {
        KcSdkManager.getInstance(activity).showLogin(activity, true, new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {

                // The result carries the SDK's sign, login time and user name with the app id from
                // init. The values are stringified by concatenation, so an appId of 1234 becomes
                // "1234".
                Map<String, String> result = new HashMap<String, String>();
                result.put("sign", logincallBack.sign);//签名效验字符串
                result.put("appid", appId + "");//签署应用id
                result.put("logintime", logincallBack.logintime + "");//签发时间
                result.put("username", logincallBack.username + "");
                mPolyListener.onSuccess(CallbackCode.CallBack_Login, result);

            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                // Failure also goes through onSuccess; the CallBack_LoginFail code marks it, and
                // the message comes from the error object.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, loginErrorMsg.msg);
            }
        });
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        // Re-login reopens the login view directly, with no logout first.
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject extInfo) {
        try {
            // Each showPay argument is read from a fixed extInfo key, and the third one comes from
            // serverid. A missing key throws JSONException, which is printed, and showPay is not
            // reached.
            String roleId = extInfo.getString("roleid");//角色id
            String orderPrice = extInfo.getString("money");//金额
            String productId = extInfo.getString("serverid");

            String body = extInfo.getString("productname");
            String subject = extInfo.getString("productdesc");//商品描述

            String extrasParams = extInfo.getString("attach");

            KcSdkManager.getInstance(activity).showPay(
                    activity,
                    roleId,
                    orderPrice,
                    productId,
                    body,
                    subject,
                    extrasParams,
                    new OnPaymentListener() {
                        @Override
                        public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {

                        }

                        @Override
                        public void paymentError(PaymentErrorMsg paymentErrorMsg) {

                        }
                    }
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showExitView(Activity activity) {

    }

    @Override
    public boolean hasExitView() {
        // false tells the caller that this channel has no exit view of its own.
        return false;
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
        if (isShow) {
            // Showing the float view passes the logout listener built in init, so its logout
            // events report CallBack_LoginExit to the host.
            KcSdkManager.getInstance(activity).showFloatView(logoutListener);
        } else {
            KcSdkManager.getInstance(activity).removeFloatView();
        }
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleInfo) {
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


    /**
     * Shared by roleLogin, roleCreate and roleUpgrade with no event type. The balance is always
     * sent as null, and the other fields come straight from RoleModel.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleInfo) {
        String roleID = roleInfo.roleId;
        String roleName = roleInfo.roleName;

        String role_lv = roleInfo.roleLevel;
        String serverID = roleInfo.serverId;
        String severName = roleInfo.serverName;

        String role_balance = null;
        KcSdkManager.getInstance(activity).setRoleDate(activity,
                roleID,
                roleName,
                role_lv,
                serverID,
                severName,
                role_balance);
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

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
        return "kuaichuang";
    }

    @Override
    public void onDestroy(Activity activity) {
        // Recycles the manager when the activity is destroyed, reaching it through getInstance
        // with that activity.
        KcSdkManager.getInstance(activity).recycle();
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
