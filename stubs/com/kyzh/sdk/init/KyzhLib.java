// Stand-in for the Kyzh channel SDK (com.kyzh.sdk), which can't be had here: its second entry (login dialog,
// switch account, float ball, pay, role report). Sign-in gives the install's account; pay goes through the
// cashier of standin.SdkUi, unpaid unless standin.Billing says paid.
package com.kyzh.sdk.init;

import android.app.Activity;
import android.content.Context;

import com.kyzh.sdk.listener.AccountListener;
import com.kyzh.sdk.listener.ChangeAccountListener;
import com.kyzh.sdk.listener.LogoutListener;
import com.kyzh.sdk.listener.PayListener;
import com.kyzh.sdk.listener.PushRoleListener;
import com.kyzh.sdk.listener.initListener;

import standin.Accounts;
import standin.FloatBall;
import standin.SdkUi;

public class KyzhLib {

    private static Context context;

    public static void init(Activity activity, String appId, String loginKey, String payKey, boolean landscape,
                            initListener listener) {
        context = activity.getApplicationContext();
        listener.success();
    }

    public static void startLoginDialog(boolean autoLogin, AccountListener listener) {
        Accounts.Account account = Accounts.login(context, "kyzh");
        listener.success(account.token, account.uid);
    }

    public static void changeAccount(boolean showLogin, ChangeAccountListener listener) {
        Accounts.logout("kyzh");
        Accounts.Account account = Accounts.login(context, "kyzh");
        listener.success(account.token, account.uid);
    }

    public static void bindFloatView(Activity activity) {
        FloatBall.show(activity, "kyzh");
    }

    /** 回到游戏：已登录时悬浮球重新显示 */
    public static void onResume(Activity activity, LogoutListener listener) {
        if (Accounts.current("kyzh") != null) {
            FloatBall.show(activity, "kyzh");
        }
    }

    public static void startPay(Activity activity, String cpOrderId, String serverId, String amount, String extInfo,
                                PayListener listener) {
        if (SdkUi.cashier(activity, cpOrderId, amount)) {
            listener.success(cpOrderId);
        } else {
            listener.error("未支付");
        }
    }

    public static void pushRoleInfo(String roleName, String roleId, String level, String power, String serverId,
                                    String serverName, PushRoleListener listener) {
        listener.success();
    }
}
