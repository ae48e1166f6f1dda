package com.talvedor.sdk.ui.secret;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.base.BaseModel;
import com.talvedor.sdk.base.BasePresenter;
import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.widget.bottomdialog.BottomPopSecretQuestionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择密保问题并回答的页面（验证、设置密保问题，通过密保问题找回密码）：问题在输入框下方弹出选择，
 * 选好问题、填好答案后交给子类提交
 */
public abstract class XXYSecretQuestionActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity<T, E> {

    protected TextView xxy_secret_question_title;
    protected EditText xxy_secret_question_account;
    private ImageView xxy_secret_question_back;
    private TextView xxy_secret_question_select;
    private EditText xxy_secret_question_answer;
    private TextView xxy_secret_question_sure;

    private List<XXYSecretQuestionBean> questions = new ArrayList<>();
    protected String questionId;
    protected String answer;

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
        initStatusColor(Color.WHITE, true);
    }

    /**
     * 问题和答案都已填好，提交
     */
    protected abstract void onSubmit();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == MResource.getViewId("xxy_secret_question_back")) {
            finish();
        } else if (viewId == MResource.getViewId("xxy_secret_question_select")) {
            showQuestions();
        } else if (viewId == MResource.getViewId("xxy_secret_question_sure")) {
            answer = xxy_secret_question_answer.getText().toString().trim();
            if (MyUtil.isEmpty(questionId)) {
                ToastUtils.showToast(mContext, "请选择密保问题");
            } else if (MyUtil.isEmpty(answer)) {
                ToastUtils.showToast(mContext, "请输入密保答案");
            } else {
                onSubmit();
            }
        }
    }

    /**
     * 平台的密保问题列表
     */
    protected void setQuestions(List<XXYSecretQuestionBean> result) {
        questions.clear();
        questions.addAll(result);
    }

    private void showQuestions() {
        final BottomPopSecretQuestionDialog dialog = new BottomPopSecretQuestionDialog.Buillder(mContext)
                .show(xxy_secret_question_select)
                .setConentView("xxy_pop_selected_secret_question")
                .create();
        dialog.setContentView();
        dialog.setWidth(xxy_secret_question_select.getWidth() > 0 ? xxy_secret_question_select.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setFocusable(true);
        dialog.setOutsideTouchable(true);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            titles.add(questions.get(i).getQuestion());
        }
        ListView listView = dialog.getContentView().findViewById(MResource.getViewId("xxy_pop_forget_password_question_listView"));
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                questionId = questions.get(position).getQuestionId();
                xxy_secret_question_select.setText(questions.get(position).getQuestion());
            }
        });
        dialog.show();
    }
}
