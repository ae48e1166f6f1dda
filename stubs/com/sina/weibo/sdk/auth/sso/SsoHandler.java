package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

import standin.Accounts;

/**
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service that can't be had here: authorize()
 * signs in the install's Weibo account (standin.Accounts, "weibo") and answers the listener with its uid
 * and a fresh token; it fails if WbSdk.install() was not given the app's key.
 */
public class SsoHandler {

    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(final WbAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (WbSdk.getAuthInfo() == null) {
                    listener.onFailure(new WbConnectErrorMessage("21322", "appkey not installed"));
                    return;
                }
                Accounts.Account account = Accounts.login(activity, "weibo");
                listener.onSuccess(new Oauth2AccessToken(account.uid, account.token));
            }
        });
    }

    /** Results come straight to the listener that authorize() was given, so there is nothing to hand on here. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
