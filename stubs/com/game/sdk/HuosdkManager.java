package com.game.sdk;

import android.app.Activity;

import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.listener.OnLoginListener;
import com.game.sdk.listener.OnLogoutListener;
import com.game.sdk.listener.OnPaymentListener;
import com.game.sdk.domain.SubmitRoleInfoCallBack;
import com.game.sdk.domain.CustomPayParam;
import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;

import standin.Accounts;
import standin.HuoWancmsSdk;

/**
 * Stand-in for the Huo game SDK 7 (com.game.sdk): signs in the install's account, shows its float button
 * (logout type 1) after login, switches account (logout type 2), submits roles and charges through Billing.
 */
public class HuosdkManager {

    private static HuosdkManager instance;

    private final HuoWancmsSdk sdk = new HuoWancmsSdk("game.sdk");
    private OnLoginListener loginListener;
    private OnLogoutListener logoutListener;

    public static synchronized HuosdkManager getInstance() {
        if (instance == null) {
            instance = new HuosdkManager();
        }
        return instance;
    }

    public void initSdk(Activity activity, OnInitSdkListener listener) {
        sdk.attach(activity);
        listener.initSuccess("200", "初始化成功");
    }

    /** The stand-in needs no permission: it inits at once. */
    public void applyPermissionWithInitSdk(Activity activity, OnInitSdkListener listener) {
        initSdk(activity, listener);
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void setFloatInitXY(int x, int y) {
        sdk.setFloatXY(x, y);
    }

    public void showLogin(boolean showRegister) {
        if (!sdk.isAttached()) {
            loginListener.loginError(new LoginErrorMsg(-1, "SDK未初始化"));
            return;
        }
        Accounts.Account account = sdk.signIn();
        sdk.showFloat(new Runnable() {
            @Override
            public void run() {
                logoutListener.logoutSuccess(1, "200", "注销成功");
            }
        });
        loginListener.loginSuccess(new LogincallBack(account.uid, account.token));
    }

    public void switchAccount() {
        if (sdk.signOut()) {
            logoutListener.logoutSuccess(2, "200", "切换账号");
        } else {
            logoutListener.logoutError(2, "401", "未登录");
        }
    }

    public void setRoleInfo(RoleInfo role, SubmitRoleInfoCallBack callBack) {
        String error = sdk.submitRole(role.getRole_id(), role.getRole_name(), String.valueOf(role.getRole_level()),
                role.getServer_id(), null);
        if (error == null) {
            callBack.submitSuccess();
        } else {
            callBack.submitFail(error);
        }
    }

    public void showPay(CustomPayParam param, OnPaymentListener listener) {
        String error = sdk.charge(param.getCp_order_id(), String.valueOf(param.getProduct_price()));
        if (error == null) {
            listener.paymentSuccess(new PaymentCallbackInfo());
        } else {
            listener.paymentError(new PaymentErrorMsg(error));
        }
    }

    public void recycle() {
        sdk.removeFloat();
    }
}
