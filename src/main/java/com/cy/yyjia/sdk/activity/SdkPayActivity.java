package com.cy.yyjia.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

import com.cy.yyjia.sdk.bean.PayInfo;
import com.cy.yyjia.sdk.dialog.PayWayDialog;

/**
 * 支付页：透明页面上显示支付方式网页
 */
public class SdkPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayInfo info = (PayInfo) getIntent().getSerializableExtra("PAY_INFO");
        if (savedInstanceState == null && info != null) {
            new PayWayDialog(this, info.getCpOrder(), info.getProductName(), info.getProductDesc(), info.getAmount(),
                    info.getUid(), info.getServerId(), info.getExtendInfo()).showDialog(this);
        }
    }
}
