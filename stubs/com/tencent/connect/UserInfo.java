package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Accounts;

/**
 * Stand-in for the QQ Connect SDK (com.tencent.connect), a sign-in service that can't be had here: the
 * profile of the signed-in QQ account (standin.Accounts, "qq"), if the token is its current one.
 */
public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final Accounts.Account account = Accounts.current("qq");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null || !account.token.equals(token.getAccessToken())
                        || !account.uid.equals(token.getOpenId())) {
                    listener.onError(new UiError(100030, "token invalid", null));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject().put("ret", 0).put("nickname", account.name)
                            .put("gender", "男").put("figureurl", "").put("figureurl_qq_2", ""));
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }
}
