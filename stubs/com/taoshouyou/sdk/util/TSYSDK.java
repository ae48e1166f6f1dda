// Stand-in for the TaoShouYou channel SDK (com.taoshouyou.sdk), which can't be had here: signs in the
// install's account, pays only when billing says paid, takes role data for a signed-in account.
package com.taoshouyou.sdk.util;

import android.app.Activity;

import com.taoshouyou.sdk.intf.TSYInterface;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Accounts;
import standin.Billing;

public class TSYSDK {

    private static final String SDK = "taoshouyou";
    private static final TSYSDK INSTANCE = new TSYSDK();

    private TSYInterface.OnLogoutListener logoutListener;

    public static TSYSDK getInstance() {
        return INSTANCE;
    }

    public void bindLogoutListener(TSYInterface.OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void onSDKLogin(Activity activity, String extra, TSYInterface.OnLoginListener listener) {
        Accounts.Account account = Accounts.login(activity, SDK);
        try {
            listener.onLoginSuccess(new JSONObject().put("userId", account.uid).put("token", account.token).toString());
        } catch (JSONException e) {
            listener.onloginFailed(-1);
        }
    }

    public void onSDKPay(Activity activity, String serverId, String goodsPrice, String goodsName, String goodsCount,
                         String goodsData, String totalFee, TSYInterface.OnPayListener listener) {
        if (Accounts.current(SDK) != null && Billing.isPaid()) {
            listener.onPaySuccess(totalFee);
        } else {
            listener.onPayFailed();
        }
    }

    public void onEnterGame(String roleJson, TSYInterface.OnEnterGameListener listener) {
        if (Accounts.current(SDK) == null) {
            listener.onEnterGameFailed("未登录");
        } else {
            listener.onEnterGameSuccess(roleJson);
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }
}
