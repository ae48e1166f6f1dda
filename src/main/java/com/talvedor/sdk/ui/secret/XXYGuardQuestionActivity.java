package com.talvedor.sdk.ui.secret;

import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.GuardQuestionPresenter;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.GuardQuestionView;

import java.util.List;

/**
 * 设置或解除密保问题：选择问题并回答
 */
public class XXYGuardQuestionActivity extends XXYSecretQuestionActivity<GuardQuestionPresenter, XXYSdkModel> implements GuardQuestionView {

    private boolean isBind;

    @Override
    protected void initData() {
        isBind = getIntent().getBooleanExtra("isBind", false);
        xxy_secret_question_title.setText(isBind ? "解除密保问题" : "设置密保问题");
        mPresenter.getSecretQuestion();
    }

    @Override
    protected void onSubmit() {
        if (isBind) {
            mPresenter.unBindSecretGuard(3, null, null, null, questionId, answer);
        } else {
            mPresenter.bindSecretGuard(3, null, null, null, questionId, answer);
        }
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
    public void bindSecretGuardSuccess(Object result) {
        ToastUtils.showToast(mContext, "密保问题设置成功");
        finish();
    }

    @Override
    public void bindSecretGuardFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void unBindSecretGuardSuccess(Object result) {
        ToastUtils.showToast(mContext, "密保问题已解除");
        finish();
    }

    @Override
    public void unBindSecretGuardFail(String error) {
        ToastUtils.showToast(mContext, error);
    }
}
