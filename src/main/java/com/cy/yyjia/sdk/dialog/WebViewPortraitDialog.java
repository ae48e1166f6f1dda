package com.cy.yyjia.sdk.dialog;

import android.app.Activity;

/**
 * 网页弹窗(竖屏)
 */
public class WebViewPortraitDialog extends WebViewDialog {

    public WebViewPortraitDialog() {
    }

    public WebViewPortraitDialog(Activity activity, String url) {
        super(activity, url);
    }

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_webview_portrait";
    }
}
