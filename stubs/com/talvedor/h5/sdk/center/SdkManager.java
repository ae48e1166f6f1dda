// Stand-in for the platform's H5 SDK (com.talvedor.h5.sdk), which no registry serves: answers through the
// listeners set on it (init once init() has returned, as after its server's reply); signs in the install's
// account, pays only when billing says paid.
package com.talvedor.h5.sdk.center;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.talvedor.h5.sdk.listener.ExitGameListener;
import com.talvedor.h5.sdk.listener.InitListener;
import com.talvedor.h5.sdk.listener.LoginListener;
import com.talvedor.h5.sdk.listener.LogoutListener;
import com.talvedor.h5.sdk.listener.PayListener;

import standin.Accounts;
import standin.ActivityLifecycle;
import standin.Billing;
import standin.FloatBall;

public class SdkManager extends ActivityLifecycle {

    private static final String SDK = "h5";
    private static final SdkManager INSTANCE = new SdkManager();

    private Activity activity;
    private boolean debug;
    private InitListener initListener;
    private LoginListener loginListener;
    private LogoutListener logoutListener;
    private PayListener payListener;
    private ExitGameListener exitGameListener;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setInitListener(InitListener listener) {
        initListener = listener;
    }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public void setLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void setPayListener(PayListener listener) {
        payListener = listener;
    }

    public void setExitGameListener(ExitGameListener listener) {
        exitGameListener = listener;
    }

    public void init(Activity activity) {
        this.activity = activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initListener.onSuccess();
            }
        });
    }

    public void login() {
        Accounts.login(activity, SDK);
        loginListener.onSuccess();
    }

    public String getUid() {
        Accounts.Account account = Accounts.current(SDK);
        return account == null ? null : account.uid;
    }

    public String getSessionId() {
        Accounts.Account account = Accounts.current(SDK);
        return account == null ? null : account.token;
    }

    public void uploadRole(String roleId, String roleName, String roleLevel, String serverId) {
    }

    public void pay(String serverId, String roleId, String prodCode, String prodName, String money,
                    String outOrderNo, String summary) {
        if (Accounts.current(SDK) != null && Billing.isPaid()) {
            payListener.onSuccess(outOrderNo, money);
        } else {
            payListener.onError();
        }
    }

    public void exitDialog() {
        exitGameListener.onSuccess();
    }

    public void showFloatView(Activity activity) {
        FloatBall.show(activity, SDK);
    }

    public void hideFloatView(Activity activity) {
        FloatBall.hide(activity, SDK);
    }

    public void requestPermission(int requestCode, String[] permissions, int[] grantResults) {
    }
}
