// Stand-in for the LvKe channel SDK (com.sw.lvke), which can't be had here: its API. Sign-in gives the install's account; pay
// goes through the cashier of standin.SdkUi (unpaid unless standin.Billing says paid) and answers nothing back.
package com.sw.lvke.sdk;

import android.app.Activity;
import android.app.Application;

import com.sw.lvke.bean.LoginBean;
import com.sw.lvke.callback.LvkeLoginCallBack;

import java.util.Map;

import standin.Accounts;
import standin.SdkUi;

public class LvkeApi {

    public static void onCreate(Application application) {
    }

    public static void init(Activity activity, int gameId, String gameKey) {
    }

    public static void login(Activity activity, LvkeLoginCallBack callBack) {
        Accounts.Account account = Accounts.login(activity, "lvke");
        callBack.onLoginSuccess(new LoginBean(account.uid, account.name, account.token));
    }

    /** 支付：订单参数原样传入 */
    public static void pay(Activity activity, Map<String, String> params) {
        SdkUi.cashier(activity, params.get("cpOrderId"), params.get("money"));
    }

    /** 角色上报，type 为 create 或 levelUp */
    public static void upRoleInfo(Activity activity, String type, Map<String, String> params) {
    }
}
