// Stand-in for the ZhongTui channel SDK (com.zhongtui.sdk), which can't be had here: needs the app id and
// client key, signs in the install's account, pays only when billing says paid.
package com.zhongtui.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.zhongtui.sdk.bean.PayParams;
import com.zhongtui.sdk.bean.RoleInfo;
import com.zhongtui.sdk.callback.InitCallback;
import com.zhongtui.sdk.callback.LoginCallback;
import com.zhongtui.sdk.callback.PayCallback;
import com.zhongtui.sdk.listener.OnSdkLogoutListener;

import standin.Accounts;
import standin.Billing;

public class ZhongTuiSdk {

    private static final String SDK = "zhongtui";

    private boolean initialized;
    private OnSdkLogoutListener logoutListener;

    ZhongTuiSdk() {
    }

    public void registerSdkLogoutListener(OnSdkLogoutListener listener) {
        logoutListener = listener;
    }

    public void init(Activity activity, String appId, String clientKey, InitCallback callback) {
        initialized = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(clientKey);
        if (initialized) {
            callback.onInitSucceed();
        } else {
            callback.onInitFailed("appId或clientKey为空");
        }
    }

    public void login(Activity activity, LoginCallback callback) {
        if (!initialized) {
            callback.onLoginFailed("未初始化");
            return;
        }
        Accounts.Account account = Accounts.login(activity, SDK);
        callback.onLoginSucceed(account.uid, account.token);
    }

    public void pay(Activity activity, PayParams params, PayCallback callback) {
        if (Accounts.current(SDK) != null && Billing.isPaid()) {
            callback.onPaySuccess();
        } else {
            callback.onPayFail("支付未完成");
        }
    }

    public void submitExtraData(RoleInfo roleInfo) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions) {
    }
}
