package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Accounts;

/**
 * Stand-in for the QQ Connect SDK (com.tencent.tauth), a sign-in service that can't be had here: login()
 * signs in the install's QQ account (standin.Accounts, "qq") and answers the listener that the screen
 * passed with its openid and a fresh access token, as QQ's authorization page would.
 */
public class Tencent {

    private final Context context;
    private final QQToken token;

    private Tencent(String appId, Context context) {
        this.context = context;
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context.getApplicationContext());
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final Accounts.Account account = Accounts.login(context, "qq");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onComplete(new JSONObject().put("openid", account.uid)
                            .put("access_token", account.token).put("expires_in", "7776000")
                            .put("ret", 0));
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
        return 0;
    }

    /** Results come straight to the listener that login() was given, so there is nothing to hand on here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public boolean isSessionValid() {
        Accounts.Account account = Accounts.current("qq");
        return token.isSessionValid() && account != null && account.token.equals(token.getAccessToken());
    }

    public QQToken getQQToken() {
        return token;
    }
}
