// Stand-in for the HunLuo channel SDK (com.hl.sdklibrary), which can't be had here: its entry. Codes as the SDK answers them: 0 for
// success, 1 and 2 for failure. Sign-in gives the install's account (id, token, is_adult); pay goes through
// the cashier of standin.SdkUi (unpaid unless standin.Billing says paid).
package com.hl.sdklibrary.call;

import android.app.Activity;

import com.hl.sdklibrary.callback.SdkCallbackListener;
import com.hl.sdklibrary.mvp.model.MVPPayBean;
import com.hl.sdklibrary.mvp.model.MVPPlayerBean;
import com.hl.sdklibrary.mvp.model.MVPSdkAppInfo;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Accounts;
import standin.SdkUi;

public class GameSdkLogic {

    private static final GameSdkLogic INSTANCE = new GameSdkLogic();

    public static GameSdkLogic getInstance() {
        return INSTANCE;
    }

    public void sdkInit(Activity activity, MVPSdkAppInfo info, SdkCallbackListener<String> listener) {
        listener.callback(0, "");
    }

    /** 登录：本机账号没有实名信息，按成年人（is_adult 1）答复 */
    public void sdkLogin(Activity activity, SdkCallbackListener<String> listener) {
        Accounts.Account account = Accounts.login(activity, "hl");
        try {
            listener.callback(0, new JSONObject().put("id", account.uid).put("token", account.token)
                    .put("is_adult", 1).toString());
        } catch (JSONException e) {
            listener.callback(1, e.getMessage());
        }
    }

    /** 防沉迷：只对未成年账号 */
    public void sdkFcm(Activity activity) {
    }

    public void sdkPay(Activity activity, MVPPayBean payBean, SdkCallbackListener<String> listener) {
        if (SdkUi.cashier(activity, payBean.getCooperator_trade_no(), String.valueOf(payBean.getPrice()))) {
            listener.callback(0, payBean.getCooperator_trade_no());
        } else {
            listener.callback(1, "未支付");
        }
    }

    public void subGameInfoMethod(Activity activity, MVPPlayerBean player) {
    }
}
