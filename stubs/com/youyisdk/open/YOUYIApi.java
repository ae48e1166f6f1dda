package com.youyisdk.open;

import android.app.Activity;

/**
 * Stand-in for the youyi build of the MC channel SDK (com.youyisdk.open), which is the MC SDK
 * (com.mchsdk.open, see its stand-in) under its own account: the API object, with the login and
 * real-name callbacks of this package.
 */
public class YOUYIApi extends com.mchsdk.open.MCApi {

    YOUYIApi() {
        super("youyi");
    }

    public void startlogin(Activity activity, final IGPUserObsv callback) {
        startlogin(activity, new com.mchsdk.open.IGPUserObsv() {
            @Override
            public void onFinish(com.mchsdk.open.GPUserResult result) {
                callback.onFinish(new GPUserResult(result));
            }
        });
    }

    public void initRealNameAuthenticationCallback(final RealNameAuthenticationCallback callback) {
        initRealNameAuthenticationCallback(new com.mchsdk.open.RealNameAuthenticationCallback() {
            @Override
            public void authenticationResult(com.mchsdk.open.AuthenticationResult result) {
                callback.authenticationResult(new AuthenticationResult());
            }
        });
    }
}
