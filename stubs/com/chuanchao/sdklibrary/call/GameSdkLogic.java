// Stand-in for the ChuangChao channel SDK (com.chuanchao.sdklibrary), which can't be had here: its entry. Codes as the SDK answers them: init 0,
// login 200 (failure 202), role report 100 (failure 101), pay failure 11 and cancel 12. Sign-in gives the
// install's account; pay goes through the cashier of standin.SdkUi (unpaid unless standin.Billing says paid).
package com.chuanchao.sdklibrary.call;

import android.app.Activity;
import android.content.Context;

import com.chuanchao.sdklibrary.callback.SdkCallbackListener;
import com.chuanchao.sdklibrary.callback.model.MVPPayBean;
import com.chuanchao.sdklibrary.callback.model.MVPPlayerBean;
import com.chuanchao.sdklibrary.callback.model.SDKPayResult;
import com.chuanchao.sdklibrary.callback.model.SdkLoginResult;

import standin.Accounts;
import standin.SdkUi;

public class GameSdkLogic {

    private static final GameSdkLogic INSTANCE = new GameSdkLogic();

    public static GameSdkLogic getInstance() {
        return INSTANCE;
    }

    public void sdkInit(Context context, String appId, SdkCallbackListener<String> listener) {
        listener.callback(0, "初始化成功");
    }

    /** 登录过期（203、204）时回调；过期由SDK的服务端判定，这里不会发生 */
    public void loginExpireListener(SdkCallbackListener<String> listener) {
    }

    public void sdkLogin(Activity activity, SdkCallbackListener<SdkLoginResult> listener) {
        Accounts.Account account = Accounts.login(activity, "chuanchao");
        listener.callback(200, new SdkLoginResult(account.uid, account.name));
    }

    public void sdkPay(Activity activity, MVPPayBean payBean, SdkCallbackListener<SDKPayResult> listener) {
        if (SdkUi.cashier(activity, payBean.getOrderId(), String.valueOf(payBean.getGoodPrice()))) {
            listener.callback(200, new SDKPayResult(payBean.getOrderId()));
        } else {
            listener.error(11, "未支付");
        }
    }

    public void subGameInfoMethod(Activity activity, MVPPlayerBean playerBean, SdkCallbackListener<String> listener) {
        listener.callback(100, "上报成功");
    }

    public void logout(Activity activity, SdkCallbackListener<String> listener) {
        Accounts.logout("chuanchao");
        listener.callback(200, "退出成功");
    }
}
