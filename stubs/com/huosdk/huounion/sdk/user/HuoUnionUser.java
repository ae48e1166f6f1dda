package com.huosdk.huounion.sdk.user;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;

import standin.Accounts;
import standin.HuoWancmsSdk;

/** Stand-in for the Huo union SDK's user part (com.huosdk.huounion.sdk): login, switch, float button, role events. */
public class HuoUnionUser {

    private static HuoUnionUser instance;

    public static synchronized HuoUnionUser getInstance() {
        if (instance == null) {
            instance = new HuoUnionUser();
        }
        return instance;
    }

    public void login() {
        sdk().later(new Runnable() {
            @Override
            public void run() {
                Accounts.Account account = sdk().signIn();
                callback().onLoginSuccess(new UserToken(account.uid, account.token));
            }
        });
    }

    /** Signs the account out and shows the login again. */
    public void switchLogin() {
        if (sdk().signOut()) {
            callback().onLogoutFinished(1);
        }
        login();
    }

    public void showFloatButton() {
        sdk().showFloat(new Runnable() {
            @Override
            public void run() {
                callback().onLogoutFinished(1);
            }
        });
    }

    public void hideFloatButton() {
        sdk().hideFloat();
    }

    public void submitRoleEvent(HuoUnionUserInfo info) {
        String error = info.submit();
        callback().submitRoleEventResult(error == null ? 1 : -1, error == null ? "提交成功" : error);
    }

    private static HuoWancmsSdk sdk() {
        return HuoUnionHelper.getInstance().session();
    }

    private static IHuoUnionSDKCallback callback() {
        return HuoUnionHelper.getInstance().callback();
    }
}
