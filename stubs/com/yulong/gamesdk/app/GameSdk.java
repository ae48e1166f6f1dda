// Stand-in for the YuLong channel SDK (com.yulong.gamesdk), which can't be had here: its entry, started from the application.
// Results go to the GlobalListener given at initSDK: sign-in gives the install's account (id and name, then
// its token), pay goes through the cashier of standin.SdkUi (unpaid unless standin.Billing says paid).
package com.yulong.gamesdk.app;

import android.app.Application;

import com.yulong.gamesdk.entity.GameRoleInfo;
import com.yulong.gamesdk.entity.OrderInfo;
import com.yulong.gamesdk.listener.GlobalListener;
import com.yulong.gamesdk.listener.PaySdkListener;

import standin.Accounts;
import standin.SdkUi;

public class GameSdk {

    private static final GameSdk INSTANCE = new GameSdk();
    private Application application;
    private GlobalListener listener;

    public static GameSdk getInstance() {
        return INSTANCE;
    }

    public void initSDK(boolean debug, Application application, String gameId, String gameKey,
                        GlobalListener listener) {
        this.application = application;
        this.listener = listener;
        listener.initSuccess();
    }

    /** 登录界面：未初始化时不显示 */
    public void showLoginView() {
        if (listener == null) {
            return;
        }
        Accounts.Account account = Accounts.login(application, "yulong");
        listener.loginSuccess(account.uid, account.name);
        listener.getToken(account.token);
    }

    public void logout() {
        if (listener != null) {
            Accounts.logout("yulong");
            listener.logout();
        }
    }

    public void pay(OrderInfo orderInfo, PaySdkListener payListener) {
        if (SdkUi.cashier(application, orderInfo.getOrderID(), String.valueOf(orderInfo.getGoodsPrices()))) {
            payListener.onPayEnd(orderInfo.getOrderID());
        } else {
            payListener.onPayFailure("未支付");
        }
    }

    public void report(GameRoleInfo roleInfo) {
        listener.reportSuccess();
    }
}
