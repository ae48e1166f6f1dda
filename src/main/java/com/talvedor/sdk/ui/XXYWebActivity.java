package com.talvedor.sdk.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.utils.MResource;

/**
 * 网页：按传入的 title、url 显示（协议、自定义功能、H5 充值页面）
 */
public class XXYWebActivity extends BaseActivity {

    private ImageView xxy_web_back;
    private TextView xxy_web_title;
    private WebView xxy_web_view;
    private boolean isRecharge;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_web");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        xxy_web_back = findViewById(MResource.getViewId("xxy_web_back"));
        xxy_web_title = findViewById(MResource.getViewId("xxy_web_title"));
        xxy_web_view = findViewById(MResource.getViewId("xxy_web_view"));
        xxy_web_back.setOnClickListener(this);
        xxy_web_view.getSettings().setJavaScriptEnabled(true);
        xxy_web_view.getSettings().setDomStorageEnabled(true);
        xxy_web_view.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        isRecharge = getIntent().getBooleanExtra("isRecharge", false);
        xxy_web_title.setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            xxy_web_view.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == MResource.getViewId("xxy_web_back")) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && xxy_web_view.canGoBack()) {
            xxy_web_view.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //充值页面关闭后，关闭发起充值的页面
        if (isRecharge) {
            EventBusUtils.sendEvent(new EventBusEvent<>(2));
        }
    }
}
