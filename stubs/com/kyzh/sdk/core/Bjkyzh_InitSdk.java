// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its entry for login, pay,
// role report and logout. Sign-in gives the install's account; pay goes through the cashier of standin.SdkUi.
package com.kyzh.sdk.core;

import android.app.Activity;
import android.view.View;

import com.kyzh.sdk.callback.Bjkyzh_CancelCallBack;
import com.kyzh.sdk.callback.Bjkyzh_PayResultCallBack;
import com.kyzh.sdk.callback.Bjkyzh_PostRolesCallBack;
import com.kyzh.sdk.listener.IBtn_CloseListener;
import com.kyzh.sdk.listener.SetLoginListener;

import standin.Accounts;
import standin.SdkUi;

public class Bjkyzh_InitSdk {

    private static final Bjkyzh_InitSdk INSTANCE = new Bjkyzh_InitSdk();

    public static Bjkyzh_InitSdk getInstance() {
        return INSTANCE;
    }

    public void initSDKDemo(Activity activity) {
    }

    /** 打开登录弹窗：登录本机的账号，登录后弹窗关闭 */
    public void initSDk(Activity activity, String appId, String loginKey, SetLoginListener loginListener,
                        IBtn_CloseListener closeListener, View layout) {
        Accounts.Account account = Accounts.login(activity, "kyzh");
        loginListener.setLoginSuccess(account.uid, account.token);
        closeListener.dialogDis("");
    }

    public void startPayActivity(Activity activity, String appId, String cpOrderId, String serverId, String roleId,
                                 String money, String uid, String info, Bjkyzh_PayResultCallBack callBack) {
        if (SdkUi.cashier(activity, cpOrderId, money)) {
            callBack.paySuccess(cpOrderId);
        } else {
            callBack.payError("未支付");
        }
    }

    public void pushRoles(Activity activity, String uid, String roleName, String roleId, String appId,
                          String levelTime, String serverId, String grade, String serverName, String loginKey,
                          Bjkyzh_PostRolesCallBack callBack) {
        callBack.postSuccess(roleId);
    }

    public void setLogOut(Activity activity, Bjkyzh_CancelCallBack callBack) {
        Accounts.logout("kyzh");
        callBack.cancelSuccess();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy(Activity activity) {
    }
}
