package com.cy.yyjia.sdk.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.cy.yyjia.sdk.center.SdkManager;

/**
 * SDK 网页(账户中心等)的 js 接口
 */
public class SdkJs {

    private final Activity activity;

    public SdkJs(Activity activity) {
        this.activity = activity;
    }

    /**
     * 页面上的退出登录
     */
    @JavascriptInterface
    public void logout() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SdkManager.getInstance().logout();
            }
        });
    }
}
