// Stand-in for the HaiYang channel SDK (com.slgx.sdk), which can't be had here: its API. Every result comes
// back through OnListener with ret 1001 for success; sign-in gives the install's account, pay goes through the
// cashier of standin.SdkUi (unpaid unless standin.Billing says paid).
package com.slgx.sdk;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import standin.Accounts;
import standin.SdkUi;

public class Api {

    public interface OnListener {
        void onListener(int ret, String msg, Object obj);
    }

    private static final Api INSTANCE = new Api();

    public static Api Instance() {
        return INSTANCE;
    }

    public void login(Activity activity, OnListener listener) {
        Accounts.Account account = Accounts.login(activity, "slgx");
        Map<String, String> user = new HashMap<String, String>();
        user.put("uid", account.uid);
        user.put("token", account.token);
        listener.onListener(1001, "登录成功", user);
    }

    /** 支付：other 为订单号 */
    public void pay(Activity activity, JSONObject order, OnListener listener) {
        if (SdkUi.cashier(activity, order.optString("other"), order.optString("money"))) {
            listener.onListener(1001, "支付成功", order);
        } else {
            listener.onListener(1002, "未支付", order);
        }
    }

    /** 角色上报：type 1.角色创建；2.角色升级；3.角色登录 */
    public void role(Activity activity, JSONObject role, OnListener listener) {
        listener.onListener(1001, "上报成功", role);
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
