// Stand-in for the Panda pay SDK (cn.fusion.paysdk.core), which can't be had here: signs in the install's
// account, pays only when billing says paid, takes role data for a signed-in account.
package cn.fusion.paysdk.core;

import android.app.Activity;

import cn.paysdk.core.common.OrderStatusCode;
import cn.paysdk.core.handler.ExitHandler;
import cn.paysdk.core.handler.LoginHandler;
import cn.paysdk.core.handler.SubmitGameRoleDataHandler;
import cn.paysdk.core.handler.SubscribeHandler;
import cn.paysdk.core.handler.SwitchAccountHandler;
import standin.Accounts;
import standin.ActivityLifecycle;
import standin.Billing;
import standin.FloatBall;

public class PandaSDK extends ActivityLifecycle {

    private static final String SDK = "panda";

    private final SwitchAccountHandler switchAccountHandler;

    public PandaSDK(Activity activity, SwitchAccountHandler switchAccountHandler) {
        this.switchAccountHandler = switchAccountHandler;
    }

    public void CallLogin(Activity activity, LoginHandler handler) {
        handler.onResultSuccess("登录成功", Accounts.login(activity, SDK).uid);
    }

    public void CallPayItem(Activity activity, String appTradeNo, String goodsName, String goodsInfo, int count,
                            float salePrice, SubscribeHandler handler) {
        if (Accounts.current(SDK) == null) {
            handler.onResult(OrderStatusCode.FAILED, appTradeNo, "未登录");
        } else if (Billing.isPaid()) {
            handler.onResult(OrderStatusCode.SUCCESS, appTradeNo, "支付成功");
        } else {
            handler.onResult(OrderStatusCode.FAILED, appTradeNo, "支付未完成");
        }
    }

    public void SubmitGameRoleData(String zoneId, String zoneName, String roleId, String roleName, String roleLevel,
                                   long createTime, long levelTime, int eventType, SubmitGameRoleDataHandler handler) {
        if (Accounts.current(SDK) == null) {
            handler.onResultFail();
        } else {
            handler.onResultSuccess();
        }
    }

    public void CallExitGame(Activity activity, ExitHandler handler) {
        handler.success();
    }

    public void CallShowCenter(Activity activity) {
        FloatBall.show(activity, SDK);
    }
}
