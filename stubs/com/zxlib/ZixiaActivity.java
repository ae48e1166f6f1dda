// Stand-in for the Zixia channel SDK (com.zxlib), which can't be had here: signs in the install's account
// (its token as the login code), pays only when billing says paid, shows its user-centre float.
package com.zxlib;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zxlib.util.ZError;
import com.zxlib.util.ZRequest;
import com.zxlib.util.ZResult;
import com.zxlib.util.ZixiaResult;
import com.zxlib.util.ZixiaSuspensionResult;

import standin.Accounts;
import standin.Billing;
import standin.FloatBall;

public class ZixiaActivity {

    private static final String SDK = "zixia";

    public static void Login(Activity activity, String appid, String gkey, ZixiaResult result) {
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(gkey)) {
            result.onFailure(new ZError("appid或gkey为空"));
        } else {
            result.onSuccess(new ZResult(Accounts.login(activity, SDK).token));
        }
    }

    /** The login page's answer, when it comes back to the game as an intent with a code. */
    public static void Loading(Intent intent, Activity activity, String appid, String gkey, ZixiaResult result) {
        String code = intent.getData() == null ? null : intent.getData().getQueryParameter("code");
        if (TextUtils.isEmpty(code)) {
            result.onFailure(new ZError("无登录结果"));
        } else {
            result.onSuccess(new ZResult(code));
        }
    }

    public static void Pay(Activity activity, ZRequest request, ZixiaResult result) {
        if (Accounts.current(SDK) == null) {
            result.onFailure(new ZError("未登录"));
        } else if (Billing.isPaid()) {
            result.onSuccess(new ZResult(request.getOrderId()));
        } else {
            result.onFailure(new ZError("支付未完成"));
        }
    }

    public static void showZxSuspension(Activity activity, String appid, String gkey, ZixiaSuspensionResult result) {
        if (Accounts.current(SDK) == null) {
            result.onFailure(new ZError("未登录"));
        } else {
            FloatBall.show(activity, SDK);
        }
    }
}
