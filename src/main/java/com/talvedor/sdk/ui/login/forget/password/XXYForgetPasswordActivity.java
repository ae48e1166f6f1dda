/*
 * Last step of password reset: it takes a new password and submits it together with the proof
 * gathered earlier. initData copies the intent extras into fields, and onClick sends them with the
 * trimmed password through the presenter. The presenter answers through setPasswordSuccess or
 * setPasswordFail. On success the account and password are saved in preferences, BaseAppManager is
 * cleared and XXYLoginActivity opens. The activity is its own TextWatcher and enables the finish
 * button only while the password field has non-blank text.
 */
package com.talvedor.sdk.ui.login.forget.password;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.base.BaseAppManager;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.ForgetPasswordPresenter;
import com.talvedor.sdk.ui.login.XXYLoginActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.ForgetPasswordView;

public class XXYForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter, XXYSdkModel>
        implements ForgetPasswordView, TextWatcher {

    private ImageView xxy_forget_password_success_back;

    private EditText xxy_forget_password_success_setting_password;

    private TextView xxy_forget_password_success_finish;

    /**
     * Filled once in initData from the launching intent. getStringExtra leaves a field null when
     * its extra is absent, and such nulls are passed to setPassword unchanged.
     */
    private String account;

    private String phone;

    private String email;

    private String code;

    /**
     * Defaults to 0 when the extra is missing.
     */
    private int secretType;

    /**
     * Set on the finish click and kept so that setPasswordSuccess saves the exact value that was
     * sent, not whatever the field holds later.
     */
    private String password;

    private String questionId;

    private String answer;


    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_forget_password");
    }

    @Override
    protected void initView() {

        xxy_forget_password_success_back = findViewById(MResource.getViewId("xxy_forget_password_success_back"));

        xxy_forget_password_success_setting_password = findViewById(MResource.getViewId("xxy_forget_password_success_setting_password"));

        xxy_forget_password_success_finish = findViewById(MResource.getViewId("xxy_forget_password_success_finish"));

        xxy_forget_password_success_back.setOnClickListener(this);

        xxy_forget_password_success_finish.setOnClickListener(this);

        xxy_forget_password_success_setting_password.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

        initStatusColor(Color.WHITE, true);

        account = getIntent().getStringExtra("account");

        phone = getIntent().getStringExtra("phone");

        email = getIntent().getStringExtra("email");

        code = getIntent().getStringExtra("code");

        questionId = getIntent().getStringExtra("questionId");

        answer = getIntent().getStringExtra("answer");

        secretType = getIntent().getIntExtra("secretType", 0);
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        int viewId = v.getId();

        if(viewId == MResource.getViewId("xxy_forget_password_success_back")) {

            finish();

        }else if(viewId == MResource.getViewId("xxy_forget_password_success_finish")) {

            // Trimming means leading and trailing spaces are not part of the submitted or saved
            // password.
            password = xxy_forget_password_success_setting_password.getText().toString().trim();

            if(MyUtil.isEmpty(password)) {

                ToastUtils.showToast(mContext, "请输入密码");

            }else {

                // The arguments are taken from the fields filled in initData, plus the password
                // just read.
                mPresenter.setPassword(account, password, secretType, phone, email, code, questionId, answer);
            }
        }
    }

    @Override
    public void setPasswordSuccess(Object result) {

        PreferenceUtil.putString(mContext, "account", account);

        // Saved under the "password" key next to "account", which XXYForgetAccountActivity also
        // writes.
        PreferenceUtil.putString(mContext, "password", password);

        BaseAppManager.getInstance().clear();

        readyGo(XXYLoginActivity.class);
    }

    @Override
    public void setPasswordFail(String errorMsg) {

        ToastUtils.showToast(mContext, errorMsg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Uses the same trim rule as onClick, so the button state matches whether a click would
        // reach the presenter.
        if(!MyUtil.isEmpty(s.toString().trim())) {

            xxy_forget_password_success_finish.setEnabled(true);

        }else {

            xxy_forget_password_success_finish.setEnabled(false);
        }
    }
}
