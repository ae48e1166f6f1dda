package com.talvedor.sdk.ui.secret;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.SecretGuardCheckModePresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.SecretGuardCheckModeView;

/**
 * 选择验证密保的方式（设置支付密码前验证），验证通过后返回 1006
 */
public class XXYSecretGuardCheckModeActivity extends BaseActivity<SecretGuardCheckModePresenter, XXYSdkModel> implements SecretGuardCheckModeView {

    private ImageView xxy_secret_check_mode_back;
    private TextView xxy_secret_check_mode_phone;
    private TextView xxy_secret_check_mode_email;
    private TextView xxy_secret_check_mode_question;

    private String account;
    private int secretType;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_secret_guard_check_mode");
    }

    @Override
    protected void initView() {
        xxy_secret_check_mode_back = findViewById(MResource.getViewId("xxy_secret_check_mode_back"));
        xxy_secret_check_mode_phone = findViewById(MResource.getViewId("xxy_secret_check_mode_phone"));
        xxy_secret_check_mode_email = findViewById(MResource.getViewId("xxy_secret_check_mode_email"));
        xxy_secret_check_mode_question = findViewById(MResource.getViewId("xxy_secret_check_mode_question"));

        xxy_secret_check_mode_back.setOnClickListener(this);
        xxy_secret_check_mode_phone.setOnClickListener(this);
        xxy_secret_check_mode_email.setOnClickListener(this);
        xxy_secret_check_mode_question.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        account = PreferenceUtil.getString(mContext, "account");
        xxy_secret_check_mode_phone.setVisibility(AppConfig.isIsOpenSecretPhone() ? View.VISIBLE : View.GONE);
        xxy_secret_check_mode_email.setVisibility(AppConfig.isIsOpenSecretEmail() ? View.VISIBLE : View.GONE);
        xxy_secret_check_mode_question.setVisibility(AppConfig.isIsOpenSecretQuestion() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == MResource.getViewId("xxy_secret_check_mode_back")) {
            finish();
        } else if (viewId == MResource.getViewId("xxy_secret_check_mode_phone")) {
            secretType = 1;
            mPresenter.checkIsBindSecret(account, secretType);
        } else if (viewId == MResource.getViewId("xxy_secret_check_mode_email")) {
            secretType = 2;
            mPresenter.checkIsBindSecret(account, secretType);
        } else if (viewId == MResource.getViewId("xxy_secret_check_mode_question")) {
            secretType = 3;
            mPresenter.checkIsBindSecret(account, secretType);
        }
    }

    @Override
    public void checkIsBindSecretSuccess(Object result) {
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        bundle.putInt("secretType", secretType);
        if (secretType == 3) {
            readyGoForResult(XXYSecretGuardCheckQuestionActivity.class, 1005, bundle);
        } else {
            readyGoForResult(XXYSecretGuardCheckActivity.class, 1005, bundle);
        }
    }

    @Override
    public void checkIsBindSecretFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //密保验证通过
        if (requestCode == 1005 && resultCode == 1006) {
            setResult(1006, data);
            finish();
        }
    }
}
