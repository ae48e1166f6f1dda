package com.talvedor.sdk.ui.secret;

import android.content.Intent;

import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.SecretGuardCheckQuestionPresenter;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.SecretGuardCheckQuestionView;

import java.util.List;

/**
 * 验证密保问题，回答正确后返回 1006
 */
public class XXYSecretGuardCheckQuestionActivity extends XXYSecretQuestionActivity<SecretGuardCheckQuestionPresenter, XXYSdkModel>
        implements SecretGuardCheckQuestionView {

    private String account;

    @Override
    protected void initData() {
        account = getIntent().getStringExtra("account");
        xxy_secret_question_title.setText("验证密保问题");
        mPresenter.getSecretQuestion();
    }

    @Override
    protected void onSubmit() {
        mPresenter.checkSecretQuestion(account, questionId, answer);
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
        Intent intent = new Intent();
        intent.putExtra("questionId", questionId);
        intent.putExtra("answer", answer);
        setResult(1006, intent);
        finish();
    }

    @Override
    public void checkSecretQuestionFail(String error) {
        ToastUtils.showToast(mContext, error);
    }
}
