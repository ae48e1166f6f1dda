/*
 * Lets the user set a payment password by typing it twice. A click on the setting button runs
 * settingPayPassword, which checks both fields locally before passing the password to the
 * presenter. The presenter reports back through setPayPasswordSuccess or setPayPasswordFail. On
 * success AppConfig records that a pay password exists and the screen closes.
 */
package com.talvedor.sdk.ui.mine.paypass;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.PayPasswordPresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.PayPasswordView;

public class XXYPayPasswordActivity extends BaseActivity <PayPasswordPresenter, XXYSdkModel> implements PayPasswordView{
    private ImageView xxy_back;
    private EditText xxy_payPassword,xxy_againPayPassword;
    private TextView xxy_setting;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_pay_password");
    }

    @Override
    protected void initView() {
        xxy_back = (ImageView) findViewById(MResource.getViewId("xxy_back"));
        xxy_payPassword = (EditText) findViewById(MResource.getViewId("xxy_payPassword"));
        xxy_setting = (TextView) findViewById(MResource.getViewId("xxy_setting"));
        xxy_againPayPassword = (EditText) findViewById(MResource.getViewId("xxy_againPayPassword"));
        xxy_back.setOnClickListener(this);
        xxy_setting.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        XXYSdk.getInstance().uploadUserBehavior(getString(MResource.getStringId("xxy_pay_password")));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == MResource.getViewId("xxy_back")) {
            finish();
        } else if (i == MResource.getViewId("xxy_setting")) {
            settingPayPassword();
        }
    }

    private void settingPayPassword() {
        // Three checks run in order: first field empty, second field empty, then mismatch. Each
        // one shows a toast and returns early, so the presenter only ever receives two equal,
        // non-empty strings; for example "1234" and "1243" pass the first two checks and stop at
        // the third.
        String pwd = xxy_payPassword.getText().toString();
        String surePwd = xxy_againPayPassword.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "支付密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(surePwd)) {
            ToastUtils.showToast(this, "请再次输出支付密码");
            return;
        }

        if (!TextUtils.equals(pwd, surePwd)) {
            ToastUtils.showToast(this, "输入的两次密码不一致");
            return;
        }
        mPresenter.setPayPassword(pwd);
    }

    @Override
    public void setPayPasswordSuccess(Object data) {
        // Records in AppConfig that a pay password now exists before the screen closes.
        AppConfig.setIsPayPwd(true);
        ToastUtils.showToast(mContext, "支付密码设置成功");
        finish();
    }

    @Override
    public void setPayPasswordFail(String message) {
        // On failure the screen stays open and shows the server's message.
        ToastUtils.showToast(mContext, message);
    }
}
