package com.cy.yyjia.sdk.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页弹窗(横屏)：账户中心、礼包、客服等页面
 */
public class WebViewDialog extends BaseDialog {

    private String url;
    private WebView webView;

    public WebViewDialog() {
    }

    public WebViewDialog(Activity activity, String url) {
        this.mActivity = activity;
        this.url = url;
    }

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_webview";
    }

    @Override
    protected void initView(View v) {
        webView = (WebView) v.findViewById(ResourceUtil.getId(mActivity, "web_view"));
        ImageView backView = (ImageView) v.findViewById(ResourceUtil.getId(mActivity, "iv_back"));
        ImageView dismissView = (ImageView) v.findViewById(ResourceUtil.getId(mActivity, "iv_dismiss"));
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    dismissDialog();
                }
            }
        });
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        loadPage(mActivity, webView, url);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * 带上登录 cookies 和 SDK 的 js 接口打开页面
     */
    public static void loadPage(Activity activity, WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient());
        SdkManager.getInstance().addJavaScript(webView);
        AppUtils.syncCookies(activity, url, PrefsStore.getCookies(activity));
        webView.loadUrl(url);
    }
}
