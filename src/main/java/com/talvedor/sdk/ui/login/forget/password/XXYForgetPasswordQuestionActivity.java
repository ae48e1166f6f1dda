package com.talvedor.sdk.ui.login.forget.password;

import android.os.Bundle;
import android.view.View;

import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.ForgetPasswordQuestionPresenter;
import com.talvedor.sdk.ui.mine.XXYDeleteUserActivity;
import com.talvedor.sdk.ui.secret.XXYSecretQuestionActivity;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.ForgetPasswordQuestionView;

import java.util.List;

/**
 * 通过密保问题重置密码，或注销账号（isdeleteuser）
 */
public class XXYForgetPasswordQuestionActivity extends XXYSecretQuestionActivity<ForgetPasswordQuestionPresenter, XXYSdkModel>
        implements ForgetPasswordQuestionView {

    private boolean isdeleteuser;
    private String account;

    @Override
    protected void initData() {
        isdeleteuser = getIntent().getBooleanExtra("isdeleteuser", false);
        xxy_secret_question_account.setVisibility(View.VISIBLE);
        if (isdeleteuser) {
            xxy_secret_question_title.setText("通过密保问题注销账号");
            xxy_secret_question_account.setText(PreferenceUtil.getString(mContext, "account"));
            xxy_secret_question_account.setFocusable(false);
        } else {
            xxy_secret_question_title.setText("通过密保问题重置密码");
        }
        mPresenter.getSecretQuestion();
    }

    @Override
    protected void onSubmit() {
        account = xxy_secret_question_account.getText().toString().trim();
        if (MyUtil.isEmpty(account)) {
            ToastUtils.showToast(mContext, "请输入账号");
        } else {
            mPresenter.checkIsBindSecret(account, 3);
        }
    }

    @Override
    public void checkIsBindSecretSuccess(Object result) {
        mPresenter.checkSecretQuestion(account, questionId, answer);
    }

    @Override
    public void checkIsBindSecretFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void getSecretQuestionSuccess(List<XXYSecretQuestionBean> result) {
        setQuestions(result);
    }

    @Override
    public void getSecretQuestionFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void checkSecretQuestionSuccess(Object result) {
        if (isdeleteuser) {
            mPresenter.deleteUser();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("account", account);
            bundle.putString("questionId", questionId);
            bundle.putString("answer", answer);
            bundle.putInt("secretType", 3);
            readyGo(XXYForgetPasswordActivity.class, bundle);
        }
    }

    @Override
    public void checkSecretQuestionFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void deleteUserSuccess(Object result) {
        readyGo(XXYDeleteUserActivity.class);
        finish();
    }

    @Override
    public void deleteUserFail(String error) {
        ToastUtils.showToast(mContext, error);
    }
}
