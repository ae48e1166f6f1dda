// Stand-in for the TianYu channel SDK (com.tygrm.sdk), which can't be had here: answers through the
// listener given at init; signs in the install's account, pays only when billing says paid.
package com.tygrm.sdk.core;

import android.app.Activity;
import android.content.Intent;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayGameParams;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.cb.TYRSDKListener;

import standin.Accounts;
import standin.ActivityLifecycle;
import standin.Billing;

public class TYRSDK extends ActivityLifecycle {

    private static final String SDK = "tianyu";
    private static final TYRSDK INSTANCE = new TYRSDK();

    private Activity activity;
    private TYRSDKListener listener;

    public static TYRSDK getInstance() {
        return INSTANCE;
    }

    public void TYRInit(Activity activity, TYRSDKListener listener) {
        this.activity = activity;
        this.listener = listener;
        listener.onInitChange(1, "初始化成功");
    }

    public void login() {
        Accounts.Account account = Accounts.login(activity, SDK);
        listener.onLoginChange(2, new TYRLoginBean(account.uid, account.token));
    }

    public void pay(TYRPayGameParams params) {
        boolean paid = Accounts.current(SDK) != null && Billing.isPaid();
        listener.onPayResult(paid ? 4 : 5, new TYRPayBean(params.getCporder_sn()));
    }

    public void reportedRoleInfo(TYRUploadInfo info) {
    }

    /** The back key: this SDK has no exit view of its own, the game exits. */
    public void onKeyDown(Activity activity, ITYRBackCallBack callBack) {
        callBack.onGameExcit();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
    }

    public void onNewIntent(Intent intent, Activity activity) {
    }
}
