/*
 * Final step of account recovery: it shows the account name found for a verified phone or email.
 * initData reads the extras set by XXYForgetAccountCheckSecretActivity (account, code and
 * secretType) and asks the presenter to look the account up. The presenter answers through
 * findAccountSuccess or findAccountFail. On success the name is shown and saved under the
 * "account" preference, and the login button clears BaseAppManager and opens XXYLoginActivity. On
 * failure the title changes and that button is disabled.
 */
package com.talvedor.sdk.ui.login.forget.account;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.base.BaseAppManager;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.ForgetAccountPresenter;
import com.talvedor.sdk.ui.login.XXYLoginActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.ForgetAccountView;

public class XXYForgetAccountActivity extends BaseActivity<ForgetAccountPresenter, XXYSdkModel>
        implements ForgetAccountView {

    private ImageView xxy_forget_account_success_back;

    private TextView xxy_forget_account_success_title;

    private TextView xxy_forget_account_success_account;

    private TextView xxy_forget_account_success_login;


    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_forget_account");
    }

    @Override
    protected void initView() {

        xxy_forget_account_success_back = findViewById(MResource.getViewId("xxy_forget_account_success_back"));

        xxy_forget_account_success_title = findViewById(MResource.getViewId("xxy_forget_account_success_title"));

        xxy_forget_account_success_account = findViewById(MResource.getViewId("xxy_forget_account_success_account"));

        xxy_forget_account_success_login = findViewById(MResource.getViewId("xxy_forget_account_success_login"));

        xxy_forget_account_success_back.setOnClickListener(this);

        xxy_forget_account_success_login.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        initStatusColor(Color.WHITE, true);

        // The check screen stores the entered phone or email under the single "account" key, so
        // phone and email get the same value here. secretType (1 for phone, 2 for email on that
        // screen) tells which one applies.
        String phone = getIntent().getStringExtra("account");

        String email = getIntent().getStringExtra("account");

        String code = getIntent().getStringExtra("code");

        // Defaults to 1, the phone case, when the extra is absent.
        int secretType = getIntent().getIntExtra("secretType", 1);

        mPresenter.findAccount(phone, email, code, secretType);

    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        int viewId = v.getId();

        // Ids come from MResource name lookups at runtime, not compile-time constants, so an
        // if/else chain is used instead of a switch.
        if(viewId == MResource.getViewId("xxy_forget_account_success_back")) {

            finish();

        }else if(viewId == MResource.getViewId("xxy_forget_account_success_login")) {

            BaseAppManager.getInstance().clear();

            readyGo(XXYLoginActivity.class);
        }
    }

    @Override
    public void findAccountSuccess(String result) {

        xxy_forget_account_success_account.setText(result);

        // This is the same preference key that XXYForgetPasswordActivity writes after a successful
        // reset.
        PreferenceUtil.putString(mContext, "account", result);

    }

    @Override
    public void findAccountFail(String errorMsg) {

        xxy_forget_account_success_title.setText("账号找回失败");

        // Once the lookup has failed, only the back button still acts.
        xxy_forget_account_success_login.setEnabled(false);

        ToastUtils.showToast(mContext, errorMsg);

    }
}
