/*
 * Collects a new password and returns it to the calling activity under result code 1008 in the
 * "password" extra. The finish button is enabled only while the trimmed input is non-empty. Of the
 * LoginSettingView callbacks, codeLoginSuccess does nothing, and codeLoginFail reports the message
 * to the shared login listener and shows it in a toast.
 */
package com.talvedor.sdk.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.LoginSettingPasswordPresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.LoginSettingView;

public class XXYLoginSettingPasswordActivity extends BaseActivity<LoginSettingPasswordPresenter, XXYSdkModel> implements LoginSettingView {

    private ImageView xxy_login_setting_password_back;
    private EditText xxy_login_setting_password;
    private TextView xxy_login_setting_password_finish;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_login_setting_password");
    }

    @Override
    protected void initView() {
        xxy_login_setting_password_back = findViewById(MResource.getViewId("xxy_login_setting_password_back"));
        xxy_login_setting_password = findViewById(MResource.getViewId("xxy_login_setting_password"));
        xxy_login_setting_password_finish = findViewById(MResource.getViewId("xxy_login_setting_password_finish"));

        xxy_login_setting_password_back.setOnClickListener(this);
        xxy_login_setting_password_finish.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        // The watcher is attached in initData, after initView has bound the views, and decides
        // whether the finish button is enabled on every edit.
        xxy_login_setting_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input made only of whitespace counts as empty here, so "   " keeps the finish
                // button disabled.
                if (!MyUtil.isEmpty(s.toString().trim())) {
                    xxy_login_setting_password_finish.setEnabled(true);
                } else {
                    xxy_login_setting_password_finish.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == MResource.getViewId("xxy_login_setting_password_back")) {
            finish();
        } else if (v.getId() == MResource.getViewId("xxy_login_setting_password_finish")) {
            // Trimming drops leading and trailing spaces before the value is returned, so " abc "
            // comes back as "abc".
            String password = xxy_login_setting_password.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("password", password);
            // The caller tells this result apart by code 1008 and reads the value from the
            // "password" extra.
            setResult(1008, intent);
            finish();
        }
    }

    @Override
    public void codeLoginSuccess(XXYLoginBean xxyLoginBean) {

    }

    @Override
    public void codeLoginFail(int code, String message) {
        // Sends the failure to the login listener held by the XXYManagerListener singleton first,
        // then shows the same message locally.
        XXYManagerListener.getInstance().getLoginListener().loginFail(message);
        ToastUtils.showToast(mContext, message);
    }
}
