// Stand-in for the Kyzh channel SDK, second edition (com.kyzh.sdk2), which can't be had here: init, login,
// pay and role report. Sign-in gives the install's account; pay goes through the cashier of standin.SdkUi,
// unpaid unless standin.Billing says paid.
package com.kyzh.sdk2.init;

import android.app.Activity;
import android.content.Context;

import com.kyzh.sdk2.listener.AccountListener;
import com.kyzh.sdk2.listener.GuestLoginListener;
import com.kyzh.sdk2.listener.InitListener;
import com.kyzh.sdk2.listener.PayListener;

import standin.Accounts;
import standin.SdkUi;

public class KyzhLib {

    private static Context context;

    public static void init(Activity activity, String appId, String loginKey, String payKey, boolean landscape,
                            boolean showFloat, InitListener listener) {
        context = activity.getApplicationContext();
        listener.success();
    }

    public static void startLogin(AccountListener listener) {
        Accounts.Account account = Accounts.login(context, "kyzh2");
        listener.success(account.token, account.uid);
    }

    public static void startPay(Activity activity, String cpOrderId, String serverId, String amount, String roleId,
                                String extInfo, PayListener listener) {
        pay(activity, cpOrderId, amount, listener);
    }

    /** 旧版支付入口：游戏id、支付key、游戏名、区服、金额、订单号 */
    public static void startPay(Activity activity, String appId, String payKey, String gameName, String serverId,
                                String amount, String cpOrderId, PayListener listener) {
        pay(activity, cpOrderId, amount, listener);
    }

    private static void pay(Activity activity, String cpOrderId, String amount, PayListener listener) {
        if (SdkUi.cashier(activity, cpOrderId, amount)) {
            listener.success(cpOrderId);
        } else {
            listener.error("未支付");
        }
    }

    public static void pushRoleInfo(String roleName, String roleId, String level, String power, String serverId,
                                    String serverName, GuestLoginListener listener) {
        listener.success();
    }

    public static void pushRoleInfoNew(Activity activity, String roleName, String roleId, String level, String power,
                                       String serverId, String serverName, GuestLoginListener listener) {
        listener.success();
    }
}
