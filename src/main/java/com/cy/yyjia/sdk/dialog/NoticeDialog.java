/*
 * Shows a web notice page inside a dialog. initView binds the back, dismiss and web views from the
 * layout, wires their click handlers, then calls loadNotice and configWebSettings. loadNotice
 * passes the stored cookies to AppUtils.syncCookies, loads the notice URL from the SDK config, and
 * installs a client that watches navigations. That client can close the dialog or hand a URL to
 * another activity.
 */
package com.cy.yyjia.sdk.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.LogUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 公告对话框
 * 
 */
public class NoticeDialog extends BaseDialog {
	private ImageView backView, dismissView;
	private WebView webView;

	@Override
	protected String inflateLayoutName() {
		return "yyj_sdk_dialog_notice";
	}

	@Override
	protected void initView(View v) {
		// IDs are resolved by name at runtime, so the layout named by inflateLayoutName must
		// define iv_back, iv_dismiss and web_view.
		backView = (ImageView) v.findViewById(ResourceUtil.getId(mActivity, "iv_back"));
		dismissView = (ImageView) v.findViewById(ResourceUtil.getId(mActivity, "iv_dismiss"));
		webView = (WebView) v.findViewById(ResourceUtil.getId(mActivity, "web_view"));

		// Nothing in this class makes the back button visible again, so its handler runs only if
		// it is shown elsewhere.
		backView.setVisibility(View.GONE);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back steps through the page history first; only on the first page does it close
				// the dialog.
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
		// loadUrl is issued here, before configWebSettings applies JavaScript and storage settings
		// in the same call.
		loadNotice();
		configWebSettings();
	}

	private void configWebSettings() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// 支持缩放
		webSettings.setSupportZoom(true);
		// 启用内置缩放装置
		webSettings.setBuiltInZoomControls(true);
		// 使用宽视口
		webSettings.setUseWideViewPort(true);
		// 是否多窗口
		webSettings.setSupportMultipleWindows(false);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// The app cache size is unbounded, and the cache and geolocation directories come from
		// getDir with mode 0 (private to the app).
		webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
		String appCacheDir = mActivity.getDir("appcache", 0).getPath();
		webSettings.setAppCachePath(appCacheDir);
		webSettings.setGeolocationDatabasePath(mActivity.getDir("geolocation", 0).getPath());
		// 插件按需加载
		webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
	}

	private void loadNotice() {
		String cookies = PrefsStore.getCookies(mActivity);
		AppUtils.syncCookies(mActivity, "", cookies);
		webView.loadUrl(SdkCenter.getInstance().getSdkConfig().getNoticeUrl());
		webView.setWebChromeClient(new WebChromeClient() {
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtils.debug("FloatView WebView = " + url);
				int apkIndex = url.indexOf(".apk");
				// Checks run in order, so a URL containing both ac=dismiss and mqqopensdkapi
				// closes the dialog.
				if (url.contains("ac=dismiss")) {
					dismissDialog();
					return true;
				} else if (url.indexOf("mqqopensdkapi") != -1) {
					// The intent carries only the URL as data. If no activity accepts it,
					// returning false lets the WebView load the URL itself.
					Intent intent = new Intent();
					intent.setData(Uri.parse(url));
					try {
						mActivity.startActivity(intent);
					} catch (Exception e) {
						return false;
					}
					return true;
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
			}
		});
	}

	/**
	 * Only delegates to the base class.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

}
