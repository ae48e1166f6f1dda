package com.yiniu.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.yiniu.sdk.bean.OrderInfo;
import com.yiniu.sdk.callback.SDKObsv;
import com.yiniu.sdk.status.SDKInitResult;
import com.yiniu.sdk.status.SDKLoginResult;
import com.yiniu.sdk.status.SDKLogoutResult;
import com.yiniu.sdk.status.SDKPayResult;
import com.yiniu.sdk.status.SDKUploadRoleResult;
import com.yiniu.sdk.tools.ToastUtil;

import standin.Accounts;
import standin.Billing;

/**
 * Stand-in for the YiNiu channel SDK (com.yiniu.sdk), a sign-in and billing service that can't be had
 * here. Init succeeds; login signs in the install's account (standin.Accounts); logout ends the game
 * session; role upload needs a signed-in account; pay answers unpaid unless standin.Billing says paid.
 * Every result goes to the observer given at init, on the main looper, as the SDK's own UI would give it.
 */
public class YiNiuSDK {
    private static final String SDK = "yiniu";
    private static final YiNiuSDK API = new YiNiuSDK();

    private final Handler main = new Handler(Looper.getMainLooper());
    private SDKObsv obsv;

    public static YiNiuSDK getAPI() {
        return API;
    }

    /** The channel's promote / game parameters, which the SDK signs its own server calls with; there is no such server here. */
    public void setParams(String promoteId, String promoteName, String gameId, String gameName, String gameAppId,
                          String signKey, String address) {
    }

    public void initApplication(Application application) {
        ToastUtil.init(application);
    }

    public void init(Activity activity, final SDKObsv obsv, boolean log) {
        this.obsv = obsv;
        ToastUtil.init(activity);
        main.post(new Runnable() {
            @Override
            public void run() {
                obsv.onInitResult(new SDKInitResult(1, "初始化成功"));
            }
        });
    }

    public void startlogin(Activity activity) {
        final Accounts.Account account = Accounts.login(activity, SDK);
        main.post(new Runnable() {
            @Override
            public void run() {
                obsv.onLoginResult(new SDKLoginResult(1, "登录成功", account.uid, account.name, account.token));
            }
        });
    }

    public void loginout(Activity activity) {
        Accounts.logout(SDK);
        main.post(new Runnable() {
            @Override
            public void run() {
                obsv.onLogoutResult(new SDKLogoutResult(1, "注销成功"));
            }
        });
    }

    public void UploadRole(String serverId, String serverName, String roleName, String roleLevel) {
        final boolean uploaded = Accounts.current(SDK) != null && serverId != null && !serverId.isEmpty();
        main.post(new Runnable() {
            @Override
            public void run() {
                obsv.onUploadRoleResult(uploaded ? new SDKUploadRoleResult(1, "角色上传成功")
                        : new SDKUploadRoleResult(2, "角色上传失败"));
            }
        });
    }

    public void Pay(Activity activity, OrderInfo order) {
        final boolean paid = Accounts.current(SDK) != null && Billing.isPaid();
        main.post(new Runnable() {
            @Override
            public void run() {
                obsv.onPayResult(paid ? new SDKPayResult(1, "支付成功") : new SDKPayResult(2, "支付失败"));
            }
        });
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }
}
