// Stand-in for the QunHei channel SDK (com.qunhei.qhlibrary), which can't be had here: needs the game id,
// signs in the install's account, pays for that account only when billing says paid.
package com.qunhei.qhlibrary.call;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.qunhei.qhlibrary.bean.GameRoleBean;
import com.qunhei.qhlibrary.bean.PayBean;
import com.qunhei.qhlibrary.callback.LogoutNotifier;
import com.qunhei.qhlibrary.callback.SdkCallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Accounts;
import standin.Billing;

public class GameSdkLogic {

    private static final String SDK = "qunhei";
    private static final GameSdkLogic INSTANCE = new GameSdkLogic();

    private String gid;
    private LogoutNotifier logoutNotifier;

    public static GameSdkLogic getInstance() {
        return INSTANCE;
    }

    public void sdkInit(Activity activity, boolean isLandscape, String gid, SdkCallbackListener<String> listener) {
        if (TextUtils.isEmpty(gid) || "0".equals(gid)) {
            listener.onFailure(-1, "游戏id为空");
            return;
        }
        this.gid = gid;
        listener.onSuccess("初始化成功");
    }

    public void sdkLogin(Activity activity, String gid, SdkCallbackListener<String> listener) {
        if (this.gid == null || !this.gid.equals(gid)) {
            listener.onFailure(-1, "未初始化");
            return;
        }
        Accounts.Account account = Accounts.login(activity, SDK);
        try {
            listener.onSuccess(new JSONObject().put("code", 1).put("uid", account.uid).put("token", account.token)
                    .toString());
        } catch (JSONException e) {
            listener.onFailure(-1, e.getMessage());
        }
    }

    public void sdkPay(Activity activity, PayBean payBean, SdkCallbackListener<String> listener) {
        Accounts.Account account = Accounts.current(SDK);
        if (account == null || !account.uid.equals(payBean.getUid())) {
            listener.onFailure(-2, "未登录");
        } else if (Billing.isPaid()) {
            listener.onSuccess("支付成功");
        } else {
            listener.onFailure(-1, "支付未完成");
        }
    }

    public void sdkGameRoleInfo(GameRoleBean gameRoleBean) {
    }

    /** The SDK's real-name page. */
    public void sdkVerify(Activity activity, String gid, final String uid, final SdkCallbackListener<String> listener) {
        new AlertDialog.Builder(activity).setTitle("实名认证")
                .setPositiveButton("确定", (dialog, which) -> listener.onSuccess(uid))
                .setNegativeButton("取消", (dialog, which) -> listener.onFailure(-1, "取消实名认证"))
                .show();
    }

    public void setLogOutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public void sdkLogout(SdkCallbackListener<String> listener) {
        Accounts.logout(SDK);
        listener.onSuccess("注销成功");
        if (logoutNotifier != null) {
            logoutNotifier.onSuccess();
        }
    }
}
