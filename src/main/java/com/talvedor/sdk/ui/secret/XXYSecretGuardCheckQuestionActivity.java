package com.talvedor.sdk.ui.secret;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.SecretGuardCheckQuestionPresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.SecretGuardCheckQuestionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证密保问题，回答正确后返回 1006
 */
public class XXYSecretGuardCheckQuestionActivity extends BaseActivity<SecretGuardCheckQuestionPresenter, XXYSdkModel>
        implements SecretGuardCheckQuestionView, SecretQuestionPicker.OnPickListener {

    private ImageView xxy_secret_question_back;
    private TextView xxy_secret_question_title;
    private TextView xxy_secret_question_select;
    private EditText xxy_secret_question_answer;
    private TextView xxy_secret_question_sure;

    private List<XXYSecretQuestionBean> questions = new ArrayList<>();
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
        account = getIntent().getStringExtra("account");
        xxy_secret_question_title.setText("验证密保问题");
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
            answer = xxy_secret_question_answer.getText().toString().trim();
            if (MyUtil.isEmpty(questionId)) {
                ToastUtils.showToast(mContext, "请选择密保问题");
            } else if (MyUtil.isEmpty(answer)) {
                ToastUtils.showToast(mContext, "请输入密保答案");
            } else {
                mPresenter.checkSecretQuestion(account, questionId, answer);
            }
        }
    }

    @Override
    public void onPick(XXYSecretQuestionBean question) {
        questionId = question.getQuestionId();
        xxy_secret_question_select.setText(question.getQuestion());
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
