// Stand-in for the YiMi channel SDK (com.sdk.yimisdk), which can't be had here: its entry. Sign-in gives the install's account
// as the JSON that the SDK answers with; pay goes through the cashier of standin.SdkUi (unpaid unless
// standin.Billing says paid); exit ends the game's activity.
package com.sdk.yimisdk.sdkutils;

import android.app.Activity;
import android.content.Context;

import com.sdk.yimisdk.iym.YmSDKCallback;
import com.sdk.yimisdk.obj.YMSDKGameUserInfo;
import com.sdk.yimisdk.obj.YMSDK_PayOrder;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Accounts;
import standin.SdkUi;

public class YMGameSDK {

    private static final YMGameSDK INSTANCE = new YMGameSDK();

    public static YMGameSDK getInstance() {
        return INSTANCE;
    }

    /** launchActivity：游戏主Activity的路径 */
    public static void init(Context context, String appId, String loginKey, String launchActivity) {
    }

    public void doLogin(Activity activity, YmSDKCallback callback) {
        Accounts.Account account = Accounts.login(activity, "yimi");
        try {
            callback.onSuccess(new JSONObject().put("code", 1).put("oid", Integer.parseInt(account.uid))
                    .put("name", account.name).put("token", account.token).toString());
        } catch (JSONException e) {
            callback.onFailure(-1, e.getMessage());
        }
    }

    public void doPay(Activity activity, YMSDK_PayOrder order, YmSDKCallback callback) {
        if (SdkUi.cashier(activity, order.getCp_order_id(), order.getAmount())) {
            callback.onSuccess(order.getCp_order_id());
        } else {
            callback.onFailure(-1, "未支付");
        }
    }

    public void doReportUserGameInfoData(Activity activity, YMSDKGameUserInfo info, YmSDKCallback callback) {
        callback.onSuccess("");
    }

    /** 退出游戏 */
    public void onExit(Activity activity) {
        activity.finish();
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
