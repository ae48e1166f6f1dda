// Stand-in for the XianTu channel SDK (com.xiantu.sdk), which can't be had here: its manager. Register answers at once; sign-in
// gives the install's account; the pay callback gives 1 when the order is paid, -1 when not (the cashier of
// standin.SdkUi, unpaid unless standin.Billing says paid). The logout, real-name, online-time and exit
// callbacks come from the SDK's own screens, which this stand-in doesn't have.
package com.xiantu.sdk;

import android.app.Activity;
import android.content.Intent;

import standin.Accounts;
import standin.SdkUi;

public class XTApiManager {

    private final Activity activity;

    private XTApiManager(Activity activity) {
        this.activity = activity;
    }

    public static XTApiManager with(Activity activity) {
        return new XTApiManager(activity);
    }

    public void register(Option option, XTApiCallbacks.OnRegisterCallbacks callbacks) {
        callbacks.onRegistered();
    }

    public void setOnLogoutCallback(XTApiCallbacks.OnLogoutCallbacks callbacks) {
    }

    public void setOnAuthenticationCallbacks(XTApiCallbacks.OnAuthenticationCallbacks callbacks) {
    }

    public void setOnlineTimeCallbacks(XTApiCallbacks.OnlineTimeCallbacks callbacks) {
    }

    public void setOnExitGameCallback(XTApiCallbacks.OnExitGameCallbacks callbacks) {
    }

    /** 结束游戏进程 */
    public void exitGameProgress() {
        activity.finish();
    }

    public XTApiManager auth() {
        return this;
    }

    public XTApiManager pay() {
        return this;
    }

    public void login(XTApiCallbacks.OnAuthCallbacks callbacks) {
        Accounts.Account account = Accounts.login(activity, "xiantu");
        callbacks.onAuthSuccess(new AuthResult(account.uid, account.token));
    }

    public void setUserPlayerCharacters(UpdateRoleInfo roleInfo, XTApiCallbacks.OnUserPlayerCharactersCallbacks callbacks) {
        callbacks.onSuccess();
    }

    public void goods(OrderInfo orderInfo, XTApiCallbacks.OnPaidCallbacks callbacks) {
        callbacks.onPaid(SdkUi.cashier(activity, orderInfo.cpNumber, String.valueOf(orderInfo.productPrice)) ? 1 : -1);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
