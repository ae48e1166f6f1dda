// Stand-in for the Guowan channel SDK (com.gw.sdk), which can't be had here: signs in the install's
// account, pays only when billing says paid, reports roles for a signed-in account.
package com.gw.sdk.app;

import android.app.Activity;
import android.app.Application;

import com.gw.sdk.callback.BindIDCardCallBack;
import com.gw.sdk.callback.CancelCallback;
import com.gw.sdk.callback.LoginCallback;
import com.gw.sdk.callback.PayResultCallBack;
import com.gw.sdk.callback.UploadRoleCallback;
import com.gw.sdk.callback.UserCenterCallback;

import standin.Accounts;
import standin.Billing;
import standin.FloatBall;

public class GuowanInit {

    private static final String SDK = "guowan";
    private static final GuowanInit INSTANCE = new GuowanInit();

    private Activity activity;
    private UserCenterCallback userCenterCallback;

    public static GuowanInit getInstance() {
        return INSTANCE;
    }

    public void initGwApp(Application application) {
    }

    public void switchBack(UserCenterCallback callback) {
        userCenterCallback = callback;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setValues(Activity activity, String appId, String loginKey, String payKey) {
    }

    public void login(LoginCallback callback) {
        callback.setLoginSuccess(Accounts.login(activity, SDK).token, 1);
    }

    public void login(LoginCallback callback, BindIDCardCallBack bindIDCardCallBack) {
        login(callback);
    }

    public void switchAccount(LoginCallback callback) {
        Accounts.logout(SDK);
        login(callback);
    }

    public void openPayActivity(String appId, String userToken, String cpOrderId, String serverId, String roleId,
                                String price, PayResultCallBack callback) {
        Accounts.Account account = Accounts.current(SDK);
        if (account == null || !account.token.equals(userToken)) {
            callback.payError("未登录");
        } else if (Billing.isPaid()) {
            callback.paySuccess(cpOrderId);
        } else {
            callback.payError("支付未完成");
        }
    }

    public void setCancelout(CancelCallback callback) {
        callback.cancelSuccess();
    }

    public void showFloatWindow() {
        FloatBall.show(activity, SDK);
    }

    public void hideFloatWindow() {
        FloatBall.hide(activity, SDK);
    }

    public void uploadRoleInfo(Activity activity, String roleName, String roleLevel, String roleId, String serverId,
                               String serverName, UploadRoleCallback callback) {
        if (Accounts.current(SDK) == null) {
            callback.postFailed("未登录");
        } else {
            callback.postSuccess(roleId);
        }
    }

    public void destroy() {
        FloatBall.hide(activity, SDK);
    }
}
