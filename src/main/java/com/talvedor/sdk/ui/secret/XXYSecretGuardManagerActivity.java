package com.talvedor.sdk.ui.secret;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYSecretManagerBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.GuardManagerPresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.GuardManagerView;

/**
 * 密保管理：密保手机、邮箱、问题的绑定状态，点击去绑定或解绑；
 * 登录后引导绑定时（isLogin）完成或返回都以 1010 回到登录流程
 */
public class XXYSecretGuardManagerActivity extends BaseActivity<GuardManagerPresenter, XXYSdkModel> implements GuardManagerView {

    private ImageView xxy_secret_manager_back;
    private TextView xxy_secret_manager_phone;
    private TextView xxy_secret_manager_email;
    private TextView xxy_secret_manager_question;
    private TextView xxy_secret_manager_finish;

    private boolean isLogin;
    private XXYSecretManagerBean managerBean;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_secret_guard_manager");
    }

    @Override
    protected void initView() {
        xxy_secret_manager_back = findViewById(MResource.getViewId("xxy_secret_manager_back"));
        xxy_secret_manager_phone = findViewById(MResource.getViewId("xxy_secret_manager_phone"));
        xxy_secret_manager_email = findViewById(MResource.getViewId("xxy_secret_manager_email"));
        xxy_secret_manager_question = findViewById(MResource.getViewId("xxy_secret_manager_question"));
        xxy_secret_manager_finish = findViewById(MResource.getViewId("xxy_secret_manager_finish"));

        xxy_secret_manager_back.setOnClickListener(this);
        xxy_secret_manager_phone.setOnClickListener(this);
        xxy_secret_manager_email.setOnClickListener(this);
        xxy_secret_manager_question.setOnClickListener(this);
        xxy_secret_manager_finish.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        xxy_secret_manager_finish.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        xxy_secret_manager_phone.setVisibility(AppConfig.isIsOpenSecretPhone() ? View.VISIBLE : View.GONE);
        xxy_secret_manager_email.setVisibility(AppConfig.isIsOpenSecretEmail() ? View.VISIBLE : View.GONE);
        xxy_secret_manager_question.setVisibility(AppConfig.isIsOpenSecretQuestion() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.getSecretGuardManager();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == MResource.getViewId("xxy_secret_manager_back") || viewId == MResource.getViewId("xxy_secret_manager_finish")) {
            if (isLogin) {
                setResult(1010);
            }
            finish();
        } else if (managerBean == null) {
            mPresenter.getSecretGuardManager();
        } else if (viewId == MResource.getViewId("xxy_secret_manager_phone")) {
            toGuard(XXYGuardPhoneActivity.class, 1, managerBean.isBindPhone());
        } else if (viewId == MResource.getViewId("xxy_secret_manager_email")) {
            toGuard(XXYGuardPhoneActivity.class, 2, managerBean.isBindEmail());
        } else if (viewId == MResource.getViewId("xxy_secret_manager_question")) {
            toGuard(XXYGuardQuestionActivity.class, 3, managerBean.isBindQuestion());
        }
    }

    private void toGuard(Class<?> clazz, int secretType, boolean isBind) {
        Bundle bundle = new Bundle();
        bundle.putInt("secretType", secretType);
        bundle.putBoolean("isBind", isBind);
        readyGo(clazz, bundle);
    }

    @Override
    public void getSecretGuardManagerSuccess(XXYSecretManagerBean result) {
        managerBean = result;
        xxy_secret_manager_phone.setText(String.format("密保手机（%s）", result.isBindPhone() ? "已绑定" : "未绑定"));
        xxy_secret_manager_email.setText(String.format("密保邮箱（%s）", result.isBindEmail() ? "已绑定" : "未绑定"));
        xxy_secret_manager_question.setText(String.format("密保问题（%s）", result.isBindQuestion() ? "已设置" : "未设置"));
    }

    @Override
    public void getSecretGuardManagerFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            xxy_secret_manager_back.callOnClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
