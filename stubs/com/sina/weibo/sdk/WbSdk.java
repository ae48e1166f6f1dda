package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/** Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service that can't be had here: its set-up. */
public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    /** The app's keys given at install(), or null. */
    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
