/*
 * First step of account recovery by a bound secret phone (secretType 1) or email (secretType 2).
 * initData picks the title and hint from secretType, and a watcher keeps the send-code button
 * enabled only while the field has non-blank text. A click validates the input format, then the
 * presenter checks whether the value is bound to an account. Success opens XXYCodeActivity for a
 * verification code with request code 1000. When that screen returns result 1001 with a code, the
 * stored account and secretType go with the code to XXYForgetAccountActivity.
 */
package com.talvedor.sdk.ui.login.forget.account;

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
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.ForgetAccountCheckSecretPresenter;
import com.talvedor.sdk.ui.XXYCodeActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.ForgetAccountCheckSecretView;

public class XXYForgetAccountCheckSecretActivity extends BaseActivity<ForgetAccountCheckSecretPresenter, XXYSdkModel>
        implements ForgetAccountCheckSecretView {

    private ImageView xxy_forget_account_back;

    private TextView xxy_forget_account_title;

    private EditText xxy_forget_account_secret_phone;

    private TextView xxy_forget_account_send_code;

    /**
     * Read once in initData. A value other than 1 or 2 leaves the layout's title and hint in place
     * and skips the format checks in onClick.
     */
    private int secretType;

    /**
     * Set in onClick from the trimmed input and reused by both the success callback and
     * onActivityResult, which run after the click that set it.
     */
    private String account;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_forget_account_check_secret");
    }

    @Override
    protected void initView() {

        xxy_forget_account_back = findViewById(MResource.getViewId("xxy_forget_account_back"));

        xxy_forget_account_title = findViewById(MResource.getViewId("xxy_forget_account_title"));

        xxy_forget_account_secret_phone = findViewById(MResource.getViewId("xxy_forget_account_secret_phone"));

        xxy_forget_account_send_code = findViewById(MResource.getViewId("xxy_forget_account_send_code"));

        xxy_forget_account_back.setOnClickListener(this);

        xxy_forget_account_send_code.setOnClickListener(this);


    }

    @Override
    protected void initData() {

        initStatusColor(Color.WHITE, true);

        // The default of 0 matches neither branch below, so the layout text stays.
        secretType = getIntent().getIntExtra("secretType", 0);

        if(secretType == 1) {

            xxy_forget_account_title.setText(getString(MResource.getStringId("xxy_secret_phone_find_account")));
            xxy_forget_account_secret_phone.setHint(getString(MResource.getStringId("xxy_please_input_secret_phone")));

        }else if(secretType == 2) {

            xxy_forget_account_title.setText(getString(MResource.getStringId("xxy_used_email_find_account")));
            xxy_forget_account_secret_phone.setHint(getString(MResource.getStringId("xxy_please_input_secret_email")));
        }

        xxy_forget_account_secret_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The text is trimmed, so a field holding only spaces, e.g. "  ", keeps the button
                // disabled.
                if(MyUtil.isEmpty(s.toString().trim())) {

                    xxy_forget_account_send_code.setEnabled(false);

                }else {

                    xxy_forget_account_send_code.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        int viewId = v.getId();

        if(viewId == MResource.getViewId("xxy_forget_account_back")) {

            finish();

        }else if(viewId == MResource.getViewId("xxy_forget_account_send_code")) {

            // The watcher only checks for non-empty text, so the format is checked again here.
            account = xxy_forget_account_secret_phone.getText().toString().trim();

            if(secretType == 1) {

                if(MyUtil.isEmpty(account)) {

                    ToastUtils.showToast(mContext, "请输入密保手机");

                    return;
                }

                if(!MyUtil.isMobile(account)) {

                    ToastUtils.showToast(mContext, "密保手机格式不正确");

                    return;

                }

            }else if(secretType == 2) {

                if(MyUtil.isEmpty(account)) {

                    ToastUtils.showToast(mContext, "请输入密保邮箱");

                    return;
                }

                if(!MyUtil.isEmail(account)) {

                    ToastUtils.showToast(mContext, "密保邮箱格式不正确");

                    return;

                }
            }

            // Reached only after the checks for the current secretType pass; for any other
            // secretType, nothing is checked first.
            mPresenter.checkIsBindAccount(account, secretType);
        }
    }

    @Override
    public void checkIsBindAccountSuccess(Object result) {

        Bundle bundle = new Bundle();

        bundle.putString("account", account);

        // XXYCodeActivity gets the type under the key contactType. The secretType key is used
        // again when forwarding to XXYForgetAccountActivity.
        bundle.putInt("contactType", secretType);

        // Request code 1000 is the one matched in onActivityResult.
        readyGoForResult(XXYCodeActivity.class, 1000, bundle);

    }

    @Override
    public void checkIsBindAccountFail(String errorMsg) {

        ToastUtils.showToast(mContext, errorMsg);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1000 answered with result 1001 and non-null data moves on. Any other return
        // leaves the user on this screen.
        if((data != null) && (requestCode == 1000) && (resultCode == 1001)) {

            String code = data.getStringExtra("code");

            Bundle bundle = new Bundle();

            bundle.putString("account", account);

            bundle.putString("code", code);

            bundle.putInt("secretType", secretType);

            // account is the field set in onClick, which XXYForgetAccountActivity reads under
            // "account" for both phone and email.
            readyGo(XXYForgetAccountActivity.class, bundle);

        }
    }
}
