package com.mchsdk.uyxopen;

import android.app.Activity;

/**
 * Stand-in for the 52uyx build of the MC channel SDK (com.mchsdk.uyxopen), which is the MC SDK
 * (com.mchsdk.open, see its stand-in) under its own account: the API object, with the login and exit
 * observers of this package.
 */
public class MCApi extends com.mchsdk.open.MCApi {

    MCApi() {
        super("uyx");
    }

    public void startlogin(Activity activity, final IGPUserObsv callback) {
        startlogin(activity, new com.mchsdk.open.IGPUserObsv() {
            @Override
            public void onFinish(com.mchsdk.open.GPUserResult result) {
                callback.onFinish(new GPUserResult(result));
            }
        });
    }

    public void exitDialog(Activity activity, final IGPExitObsv callback) {
        exitDialog(activity, new com.mchsdk.open.IGPExitObsv() {
            @Override
            public void onExitFinish(com.mchsdk.open.GPExitResult result) {
                GPExitResult exit = new GPExitResult();
                exit.mResultCode = result.mResultCode;
                callback.onExitFinish(exit);
            }
        });
    }
}
