// Stand-in for the QuYou channel SDK (cn.hotapk.qysdk), which can't be had here: answers through the
// listeners set on it; signs in the install's account, pays only when billing says paid.
package cn.hotapk.qysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.hotapk.qysdk.bean.GameRoleBean;
import cn.hotapk.qysdk.bean.OrderBean;
import cn.hotapk.qysdk.bean.UserBean;
import cn.hotapk.qysdk.listener.ExitListener;
import cn.hotapk.qysdk.listener.GameRoleListener;
import cn.hotapk.qysdk.listener.InitListener;
import cn.hotapk.qysdk.listener.LoginListener;
import cn.hotapk.qysdk.listener.LogoutListener;
import cn.hotapk.qysdk.listener.PayListener;
import cn.hotapk.qysdk.listener.SwitchAccountListener;
import standin.Accounts;
import standin.ActivityLifecycle;
import standin.Billing;

public class QuYouSdk extends ActivityLifecycle {

    private static final String SDK = "quyou";
    private static final QuYouSdk INSTANCE = new QuYouSdk();

    private InitListener initListener;
    private LoginListener loginListener;
    private LogoutListener logoutListener;
    private SwitchAccountListener switchAccountListener;
    private PayListener payListener;
    private ExitListener exitListener;
    private GameRoleListener gameRoleListener;

    public static QuYouSdk getInstance() {
        return INSTANCE;
    }

    public QuYouSdk setInitListener(InitListener listener) {
        initListener = listener;
        return this;
    }

    public QuYouSdk setLoginListener(LoginListener listener) {
        loginListener = listener;
        return this;
    }

    public QuYouSdk setLogoutListener(LogoutListener listener) {
        logoutListener = listener;
        return this;
    }

    public QuYouSdk setSwitchAccountListener(SwitchAccountListener listener) {
        switchAccountListener = listener;
        return this;
    }

    public QuYouSdk setPayListener(PayListener listener) {
        payListener = listener;
        return this;
    }

    public QuYouSdk setExitListener(ExitListener listener) {
        exitListener = listener;
        return this;
    }

    public QuYouSdk setGameRoleListener(GameRoleListener listener) {
        gameRoleListener = listener;
        return this;
    }

    public void init(Activity activity) {
        initListener.onSuccess();
    }

    public void login(Activity activity) {
        Accounts.Account account = Accounts.login(activity, SDK);
        loginListener.onSuccess(new UserBean(account.uid, account.name, account.token));
    }

    public void setGameRole(Activity activity, GameRoleBean roleBean) {
        if (Accounts.current(SDK) == null) {
            gameRoleListener.onFailed("未登录");
        } else {
            gameRoleListener.onSuccess();
        }
    }

    public void pay(Activity activity, OrderBean order, GameRoleBean roleBean) {
        if (Accounts.current(SDK) != null && Billing.isPaid()) {
            payListener.onSuccess("QY" + System.currentTimeMillis(), order.getGameOrderId(), order.getExtrasParams());
        } else {
            payListener.onFailed(order.getGameOrderId(), "支付未完成");
        }
    }

    public void exit(Activity activity) {
        exitListener.onSuccess();
    }

    public void initApplication(Application application) {
    }

    public void attachBaseContext(Context context) {
    }

    public void onCreate(Activity activity, boolean isLandscape) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
