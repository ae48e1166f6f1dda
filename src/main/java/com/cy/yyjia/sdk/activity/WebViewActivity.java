package com.cy.yyjia.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.sdk.dialog.WebViewDialog;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页：协议、客服、悬浮窗菜单页面(竖屏)
 */
public class WebViewActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayout(this, "yyj_sdk_activity_webview"));
        TextView titleView = (TextView) findViewById(ResourceUtil.getId(this, "tv_title"));
        webView = (WebView) findViewById(ResourceUtil.getId(this, "web_view"));
        titleView.setText(getIntent().getStringExtra("title"));
        findViewById(ResourceUtil.getId(this, "iv_back")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        WebViewDialog.loadPage(this, webView, getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
