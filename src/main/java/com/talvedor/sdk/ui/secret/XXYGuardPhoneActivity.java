package com.talvedor.sdk.ui.secret;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.GuardPhonePresenter;
import com.talvedor.sdk.ui.XXYCodeActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.GuardPhoneView;

/**
 * 绑定或解绑密保手机（secretType 1）、密保邮箱（secretType 2）：输入手机/邮箱，验证码校验后提交
 */
public class XXYGuardPhoneActivity extends BaseActivity<GuardPhonePresenter, XXYSdkModel> implements GuardPhoneView {

    private ImageView xxy_guard_back;
    private TextView xxy_guard_title;
    private EditText xxy_guard_account;
    private TextView xxy_guard_send_code;

    private int secretType;
    private boolean isBind;
    private String account;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_guard_phone");
    }

    @Override
    protected void initView() {
        xxy_guard_back = findViewById(MResource.getViewId("xxy_guard_back"));
        xxy_guard_title = findViewById(MResource.getViewId("xxy_guard_title"));
        xxy_guard_account = findViewById(MResource.getViewId("xxy_guard_account"));
        xxy_guard_send_code = findViewById(MResource.getViewId("xxy_guard_send_code"));

        xxy_guard_back.setOnClickListener(this);
        xxy_guard_send_code.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        secretType = getIntent().getIntExtra("secretType", 1);
        isBind = getIntent().getBooleanExtra("isBind", false);
        String name = secretType == 2 ? "密保邮箱" : "密保手机";
        xxy_guard_title.setText((isBind ? "解绑" : "绑定") + name);
        xxy_guard_account.setHint("请输入" + name);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == MResource.getViewId("xxy_guard_back")) {
            finish();
        } else if (viewId == MResource.getViewId("xxy_guard_send_code")) {
            account = xxy_guard_account.getText().toString().trim();
            if (secretType == 1 && !MyUtil.isMobile(account)) {
                ToastUtils.showToast(mContext, "手机号格式不正确");
            } else if (secretType == 2 && !MyUtil.isEmail(account)) {
                ToastUtils.showToast(mContext, "邮箱格式不正确");
            } else if (isBind) {
                //解绑前确认账号已绑定
                mPresenter.checkAccountBindSecret(PreferenceUtil.getString(mContext, "account"), secretType);
            } else {
                toCode();
            }
        }
    }

    @Override
    public void checkAccountBindSecretSuccess(Object result) {
        toCode();
    }

    /**
     * 向输入的手机/邮箱发送验证码
     */
    private void toCode() {
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        bundle.putInt("contactType", secretType);
        readyGoForResult(XXYCodeActivity.class, 1000, bundle);
    }

    @Override
    public void checkAccountBindSecretFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 1000 && resultCode == 1001) {
            String code = data.getStringExtra("code");
            String phone = secretType == 1 ? account : null;
            String email = secretType == 2 ? account : null;
            if (isBind) {
                mPresenter.unBindSecretGuard(secretType, phone, email, code, null, null);
            } else {
                mPresenter.bindSecretGuard(secretType, phone, email, code, null, null);
            }
        }
    }

    @Override
    public void bindSecretGuardSuccess(Object result) {
        ToastUtils.showToast(mContext, "绑定成功");
        finish();
    }

    @Override
    public void bindSecretGuardFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void unBindSecretGuardSuccess(Object result) {
        ToastUtils.showToast(mContext, "解绑成功");
        finish();
    }

    @Override
    public void unBindSecretGuardFail(String error) {
        ToastUtils.showToast(mContext, error);
    }
}
