// Stand-in for the PK game SDK (com.hnxd.pksuper.protocol), which can't be had here: answers through the
// callback given at init; signs in the install's account, pays only when billing says paid.
package com.hnxd.pksuper.protocol.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.hnxd.pksuper.protocol.request.PKPayInfo;
import com.hnxd.pksuper.protocol.request.PKReportRoleInfo;
import com.hnxd.pksuper.protocol.response.PkUserInfo;

import standin.Accounts;
import standin.ActivityLifecycle;
import standin.Billing;

public class PKGameSDK extends ActivityLifecycle {

    private static final String SDK = "pkgame";
    private static final PKGameSDK INSTANCE = new PKGameSDK();

    private Activity activity;
    private IPKGameCallBack callBack;

    public static PKGameSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, IPKGameCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        callBack.onInitState(1, "success");
    }

    public void login() {
        Accounts.Account account = Accounts.login(activity, SDK);
        callBack.LoginState(1000, new PkUserInfo(account.uid, account.token));
    }

    public void pay(Activity activity, PKPayInfo payInfo) {
        callBack.onPayState(Accounts.current(SDK) != null && Billing.isPaid() ? 2000 : 2001);
    }

    public void submitRoleInfo(Activity activity, PKReportRoleInfo roleInfo) {
    }

    public void onAppOnCreate(Application application) {
    }

    public void onAppAttachBaseContext(Application application, Context base) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults) {
    }
}
