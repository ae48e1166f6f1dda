/*
 * Shows a full-screen payment page in a WebView inside a BaseDialog. The constructor stores the
 * order fields. onSaveInstanceState writes them to the Bundle, and onActivityCreated reads them
 * back when the dialog was recreated without them. onActivityCreated then builds the form body
 * with SdkApi.buildPayParams, applies stored cookies to ApiPath.payUrl and POSTs the body there.
 * initView wires the back button, exposes a PayJs bridge to page scripts as "SDK" and configures
 * the WebView, whose client hands weixin and alipay links to AppUtils.openUrl instead of loading
 * them. onActivityCreated relies on webView having been set by initView.
 */
package com.cy.yyjia.sdk.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.config.ApiPath;
import com.cy.yyjia.sdk.config.AppConstants;
import com.cy.yyjia.sdk.js.PayJs;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.LogUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class PayWayDialog extends BaseDialog {
    
    private WebView webView;
    private ImageView backButton;
    private Context context;
    private String productName;
    private String productDesc;
    private String orderNo;
    private String amount;
    private String callbackUrl;
    private String extraData;
    private String extraInfo;
    
    /**
     * Leaves every field null; after a recreation, onActivityCreated fills the order fields from
     * the saved Bundle and uses mActivity as context.
     */
    public PayWayDialog(){}
    
    public PayWayDialog(Context context, String productName, String productDesc, String orderNo, String amount, String callbackUrl, String extraData, String extraInfo) {
        this.context = context;
        this.productName = productName;
        this.productDesc = productDesc;
        this.orderNo = orderNo;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
        this.extraData = extraData;
        this.extraInfo = extraInfo;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A transparent background plus a MATCH_PARENT layout lets the page fill the screen
        // without the default dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // FLAG_DIM_BEHIND stays set, but a dim amount of 0 makes the dim fully transparent, so
        // whatever is behind the dialog is not darkened.
        params.dimAmount = 0.0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }

    @Override
    protected void initView(View view) {
        webView = view.findViewById(ResourceUtil.getId(mActivity,"web_view"));
        backButton = view.findViewById(ResourceUtil.getId(mActivity, "iv_back"));
        backButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // The bridge is added before any page is loaded, so scripts on the first page can already
        // reach PayJs, which is given this dialog.
        PayJs js = new PayJs(mActivity, this);
        webView.addJavascriptInterface(js, "SDK");
        setupWebView();

    }

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_pay";
    }

    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                LogUtils.debug("----payweb-url-------"+url);
                if (url.startsWith("weixin://wap/pay?"))
                {
                    //微信或支付宝发起支付操作
                    AppUtils.openUrl(mActivity, url );
                    return true;
                }
                else if ( (url.startsWith("alipays:") || url.startsWith("alipay")) && AppUtils.isPackageInstalled(mActivity,"com.eg.android.AlipayGphone") )
                {
                    AppUtils.openUrl(mActivity, url );
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
        });

        // JavaScript is enabled here, and the page needs it to call the "SDK" bridge; DOM storage
        // and an app cache with unbounded size are also on, and zoom support is off.
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("productName", productName);
        outState.putString("productDesc", productDesc);
        outState.putString("orderNo", orderNo);
        outState.putString("amount", amount);
        outState.putString("callbackUrl", callbackUrl);
        outState.putString("extraData", extraData);
        outState.putString("extraInfo", extraInfo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a recreation the constructor never ran, so the hosting activity stands in for the
        // context.
        if (context == null) {
            context = mActivity;
        }
        // Restores only when orderNo is null, which is the no-arg path; an instance that still
        // holds its constructor values keeps them.
        if (savedInstanceState != null && orderNo == null) {
            productName = savedInstanceState.getString("productName");
            productDesc = savedInstanceState.getString("productDesc");
            orderNo = savedInstanceState.getString("orderNo");
            amount = savedInstanceState.getString("amount");
            callbackUrl = savedInstanceState.getString("callbackUrl");
            extraData = savedInstanceState.getString("extraData");
            extraInfo = savedInstanceState.getString("extraInfo");
        }
        // The timestamp is whole Unix seconds as a string, e.g. 1700000123456 ms / 1000 gives
        // "1700000123". The game id becomes a string by concatenation.
        String payDatas = SdkApi.buildPayParams(context, AppConstants.gameId+"", PrefsStore.getAccountId(context), System.currentTimeMillis()/1000+"", productName,productDesc,orderNo,amount,callbackUrl,extraData,extraInfo);
        //设置Cookie
        AppUtils.syncCookies(context, ApiPath.payUrl,PrefsStore.getCookies(context));
        // getBytes() encodes the body with the platform default charset; it is sent as the POST
        // body of the first page load.
        webView.postUrl(ApiPath.payUrl, payDatas.getBytes());
    }
}
