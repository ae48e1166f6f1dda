package com.talvedor.sdk.ui.secret;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.GuardQuestionPresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.GuardQuestionView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置或解除密保问题：选择问题并回答
 */
public class XXYGuardQuestionActivity extends BaseActivity<GuardQuestionPresenter, XXYSdkModel>
        implements GuardQuestionView, SecretQuestionPicker.OnPickListener {

    private ImageView xxy_secret_question_back;
    private TextView xxy_secret_question_title;
    private TextView xxy_secret_question_select;
    private EditText xxy_secret_question_answer;
    private TextView xxy_secret_question_sure;

    private List<XXYSecretQuestionBean> questions = new ArrayList<>();
    private boolean isBind;
    private String questionId;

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
        isBind = getIntent().getBooleanExtra("isBind", false);
        xxy_secret_question_title.setText(isBind ? "解除密保问题" : "设置密保问题");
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
            String answer = xxy_secret_question_answer.getText().toString().trim();
            if (MyUtil.isEmpty(questionId)) {
                ToastUtils.showToast(mContext, "请选择密保问题");
            } else if (MyUtil.isEmpty(answer)) {
                ToastUtils.showToast(mContext, "请输入密保答案");
            } else if (isBind) {
                mPresenter.unBindSecretGuard(3, null, null, null, questionId, answer);
            } else {
                mPresenter.bindSecretGuard(3, null, null, null, questionId, answer);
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
