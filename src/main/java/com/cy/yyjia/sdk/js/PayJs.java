package com.cy.yyjia.sdk.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.dialog.PayWayDialog;
import com.cy.yyjia.sdk.listener.PayListener;
import com.cy.yyjia.sdk.util.ToastUtils2;

/**
 * 支付页的 js 接口：页面把支付结果交回 SDK
 */
public class PayJs {

    private final Activity activity;
    private final PayWayDialog dialog;

    public PayJs(Activity activity, PayWayDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @JavascriptInterface
    public void paySuccess(final String msg, final String cpOrderId) {
        close(new Runnable() {
            @Override
            public void run() {
                PayListener listener = SdkCenter.getInstance().getPayListener();
                if (listener != null) {
                    listener.onSuccess(msg, cpOrderId);
                }
            }
        });
    }

    @JavascriptInterface
    public void payFail(final String msg) {
        close(new Runnable() {
            @Override
            public void run() {
                ToastUtils2.show(activity, msg);
                PayListener listener = SdkCenter.getInstance().getPayListener();
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }

    /**
     * 关闭支付页后回调
     */
    private void close(final Runnable result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismissDialog();
                activity.finish();
                result.run();
            }
        });
    }
}
