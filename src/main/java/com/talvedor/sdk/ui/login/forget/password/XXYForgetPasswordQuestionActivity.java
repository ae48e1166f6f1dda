package com.talvedor.sdk.ui.login.forget.password;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.ForgetPasswordQuestionPresenter;
import com.talvedor.sdk.ui.mine.XXYDeleteUserActivity;
import com.talvedor.sdk.ui.secret.SecretQuestionPicker;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.ForgetPasswordQuestionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过密保问题重置密码，或注销账号（isdeleteuser）
 */
public class XXYForgetPasswordQuestionActivity extends BaseActivity<ForgetPasswordQuestionPresenter, XXYSdkModel>
        implements ForgetPasswordQuestionView, SecretQuestionPicker.OnPickListener {

    private ImageView xxy_secret_question_back;
    private TextView xxy_secret_question_title;
    private EditText xxy_secret_question_account;
    private TextView xxy_secret_question_select;
    private EditText xxy_secret_question_answer;
    private TextView xxy_secret_question_sure;

    private List<XXYSecretQuestionBean> questions = new ArrayList<>();
    private boolean isdeleteuser;
    private String account;
    private String questionId;
    private String answer;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_secret_question");
    }

    @Override
    protected void initView() {
        xxy_secret_question_back = findViewById(MResource.getViewId("xxy_secret_question_back"));
        xxy_secret_question_title = findViewById(MResource.getViewId("xxy_secret_question_title"));
        xxy_secret_question_account = findViewById(MResource.getViewId("xxy_secret_question_account"));
        xxy_secret_question_select = findViewById(MResource.getViewId("xxy_secret_question_select"));
        xxy_secret_question_answer = findViewById(MResource.getViewId("xxy_secret_question_answer"));
        xxy_secret_question_sure = findViewById(MResource.getViewId("xxy_secret_question_sure"));

        xxy_secret_question_back.setOnClickListener(this);
        xxy_secret_question_select.setOnClickListener(this);
        xxy_secret_question_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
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
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == MResource.getViewId("xxy_secret_question_back")) {
            finish();
        } else if (viewId == MResource.getViewId("xxy_secret_question_select")) {
            SecretQuestionPicker.show(mContext, xxy_secret_question_select, questions, this);
        } else if (viewId == MResource.getViewId("xxy_secret_question_sure")) {
            account = xxy_secret_question_account.getText().toString().trim();
            answer = xxy_secret_question_answer.getText().toString().trim();
            if (MyUtil.isEmpty(account)) {
                ToastUtils.showToast(mContext, "请输入账号");
            } else if (MyUtil.isEmpty(questionId)) {
                ToastUtils.showToast(mContext, "请选择密保问题");
            } else if (MyUtil.isEmpty(answer)) {
                ToastUtils.showToast(mContext, "请输入密保答案");
            } else {
                mPresenter.checkIsBindSecret(account, 3);
            }
        }
    }

    @Override
    public void onPick(XXYSecretQuestionBean question) {
        questionId = question.getQuestionId();
        xxy_secret_question_select.setText(question.getQuestion());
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
        questions.clear();
        questions.addAll(result);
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
