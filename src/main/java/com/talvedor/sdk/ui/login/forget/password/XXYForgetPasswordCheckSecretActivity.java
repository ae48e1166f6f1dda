/*
 * First step of password reset, or of account deletion when launched with isdeleteuser set to
 * true. The user names the account; in delete mode it is prefilled from AppConfig.getNickName()
 * and locked. The presenter then checks that a secret of the given secretType is bound, and
 * success opens XXYSecretGuardCheckActivity with request code 1005. A result of 1006 carrying
 * code, phone and email sends those, with the stored account and secretType, on to
 * XXYForgetPasswordActivity. A separate link opens XXYForgetModeActivity in account-recovery mode.
 */
package com.talvedor.sdk.ui.login.forget.password;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.ForgetPasswordCheckSecretPresenter;
import com.talvedor.sdk.ui.login.forget.XXYForgetModeActivity;
import com.talvedor.sdk.ui.secret.XXYSecretGuardCheckActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.ForgetPasswordCheckSecretView;

public class XXYForgetPasswordCheckSecretActivity extends BaseActivity<ForgetPasswordCheckSecretPresenter, XXYSdkModel>
        implements ForgetPasswordCheckSecretView, TextWatcher {

    private ImageView xxy_forget_password_email_back;

    private EditText xxy_forget_password_email_account;

    private TextView xxy_forget_password_send_code;

    private TextView xxy_forget_password_account;

    private TextView xxy_forget_password_title;

    /**
     * Read once from the intent with a default of 0. Only 1 (phone) and 2 (email) change the
     * title.
     */
    private int secretType;

    /**
     * Set on the send-code click and reused by the success callback and onActivityResult.
     */
    private String account;

    /**
     * Read once from the intent with a default of false. It controls the locked account field, the
     * hidden recovery link, the title, and the flag forwarded to the secret check.
     */
    private boolean isdeleteuser;


    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_forget_password_check_secret");
    }

    @Override
    protected void initView() {

        xxy_forget_password_email_back = findViewById(MResource.getViewId("xxy_forget_password_email_back"));

        xxy_forget_password_email_account = findViewById(MResource.getViewId("xxy_forget_password_email_account"));

        xxy_forget_password_title = findViewById(MResource.getViewId("xxy_forget_password_title"));

        xxy_forget_password_account = findViewById(MResource.getViewId("xxy_forget_password_account"));

        xxy_forget_password_send_code = findViewById(MResource.getViewId("xxy_forget_password_send_code"));

        xxy_forget_password_email_account.addTextChangedListener(this);

        xxy_forget_password_email_back.setOnClickListener(this);

        xxy_forget_password_account.setOnClickListener(this);

        xxy_forget_password_send_code.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        initStatusColor(Color.WHITE, true);

        secretType = getIntent().getIntExtra("secretType", 0);

        isdeleteuser = getIntent().getBooleanExtra("isdeleteuser", false);

        // In delete mode the field holds the nickname from AppConfig, and setFocusable(false)
        // stops the user from typing a different account.
        if(isdeleteuser) {

            xxy_forget_password_account.setVisibility(View.GONE);

            xxy_forget_password_email_account.setText(AppConfig.getNickName());

            xxy_forget_password_email_account.setFocusable(false);
        }

        // The title is one of four strings, from phone or email crossed with delete or reset; any
        // other secretType keeps the layout's title.
        if(secretType == 1) {

            if(isdeleteuser) {

                xxy_forget_password_title.setText(getString(MResource.getStringId("xxy_used_phone_delete_user")));

            }else {

                xxy_forget_password_title.setText(getString(MResource.getStringId("xxy_used_phone_rest_password")));
            }

        }else if(secretType == 2) {

            if(isdeleteuser) {

                xxy_forget_password_title.setText(getString(MResource.getStringId("xxy_used_email_delete_user")));

            }else {

                xxy_forget_password_title.setText(getString(MResource.getStringId("xxy_used_email_reset_password")));
            }

        }
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        int viewId = v.getId();

        if(viewId == MResource.getViewId("xxy_forget_password_email_back")) {

            finish();

        }else if(viewId == MResource.getViewId("xxy_forget_password_account")) {

            // Opens the mode chooser in account-recovery mode, with both flags false.
            Bundle bundle = new Bundle();

            bundle.putBoolean("forgetPassword", false);

            bundle.putBoolean("isdeleteuser", false);

            readyGo(XXYForgetModeActivity.class, bundle);

        }else if(viewId == MResource.getViewId("xxy_forget_password_send_code")) {

            // The field is read again on click because the watcher only toggles the button and
            // does not store the text.
            account = xxy_forget_password_email_account.getText().toString().trim();

            if(MyUtil.isEmpty(account)) {

                ToastUtils.showToast(mContext, "请输入账号");

            }else {

                mPresenter.checkIsBindSecret(account, secretType);
            }
        }
    }

    @Override
    public void checkIsBindSecretSuccess(Object result) {

        Bundle bundle = new Bundle();

        bundle.putInt("secretType", secretType);

        bundle.putString("account", account);

        // Passes on the same flag this screen was started with.
        if(isdeleteuser) {

            bundle.putBoolean("isdeleteuser", true);

        }else {

            bundle.putBoolean("isdeleteuser", false);
        }

        // 1005 is the request code matched in onActivityResult.
        readyGoForResult(XXYSecretGuardCheckActivity.class, 1005, bundle);

    }

    @Override
    public void checkIsBindSecretFail(String errorMsg) {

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

        // Reads the field directly rather than s; both give the same text, since this watcher is
        // attached only to that field.
        if(!MyUtil.isEmpty(xxy_forget_password_email_account.getText().toString().trim())) {

            xxy_forget_password_send_code.setEnabled(true);

        }else {

            xxy_forget_password_send_code.setEnabled(false);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1005 answered with result 1006 and non-null data continues; any other
        // return does nothing.
        if((data != null) && (requestCode == 1005) && (resultCode == 1006)) {

            String code = data.getStringExtra("code");

            String phone = data.getStringExtra("phone");

            String email = data.getStringExtra("email");

            Bundle bundle = new Bundle();

            bundle.putString("account", account);

            bundle.putString("phone", phone);

            bundle.putString("email", email);

            bundle.putString("code", code);

            bundle.putInt("secretType", secretType);

            // The bundle carries no questionId or answer extras, so those fields stay null in
            // XXYForgetPasswordActivity.
            readyGo(XXYForgetPasswordActivity.class, bundle);

        }
    }
}
