package com.talvedor.sdk.ui.secret;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYSecretCodeBean;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.SecretGuardCheckPresenter;
import com.talvedor.sdk.ui.mine.XXYDeleteUserActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.SecretGuardCheckView;

/**
 * 验证密保手机或邮箱：向账号绑定的手机/邮箱发送验证码并校验；
 * 校验通过后注销账号（isdeleteuser），或返回 1006 和服务器给的验证凭证
 */
public class XXYSecretGuardCheckActivity extends BaseActivity<SecretGuardCheckPresenter, XXYSdkModel> implements SecretGuardCheckView {

    private ImageView xxy_secret_check_back;
    private TextView xxy_secret_check_title;
    private TextView xxy_secret_check_tip;
    private EditText xxy_secret_check_code;
    private TextView xxy_secret_check_send;
    private TextView xxy_secret_check_sure;

    private String account;
    private int secretType;
    private boolean isdeleteuser;
    private String secretAccount;
    private CountDownTimer timer;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_secret_guard_check");
    }

    @Override
    protected void initView() {
        xxy_secret_check_back = findViewById(MResource.getViewId("xxy_secret_check_back"));
        xxy_secret_check_title = findViewById(MResource.getViewId("xxy_secret_check_title"));
        xxy_secret_check_tip = findViewById(MResource.getViewId("xxy_secret_check_tip"));
        xxy_secret_check_code = findViewById(MResource.getViewId("xxy_secret_check_code"));
        xxy_secret_check_send = findViewById(MResource.getViewId("xxy_secret_check_send"));
        xxy_secret_check_sure = findViewById(MResource.getViewId("xxy_secret_check_sure"));

        xxy_secret_check_back.setOnClickListener(this);
        xxy_secret_check_send.setOnClickListener(this);
        xxy_secret_check_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        account = getIntent().getStringExtra("account");
        secretType = getIntent().getIntExtra("secretType", 1);
        isdeleteuser = getIntent().getBooleanExtra("isdeleteuser", false);
        xxy_secret_check_title.setText(secretType == 2 ? "验证密保邮箱" : "验证密保手机");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == MResource.getViewId("xxy_secret_check_back")) {
            finish();
        } else if (viewId == MResource.getViewId("xxy_secret_check_send")) {
            mPresenter.getSecretPhoneOrEmailCode(account, secretType);
        } else if (viewId == MResource.getViewId("xxy_secret_check_sure")) {
            String code = xxy_secret_check_code.getText().toString().trim();
            if (MyUtil.isEmpty(code)) {
                ToastUtils.showToast(mContext, "请输入验证码");
            } else {
                mPresenter.checkSecretPhoneOrEmail(account, secretType, code);
            }
        }
    }

    @Override
    public void getSecretPhoneOrEmailCodeSuccess(XXYSecretCodeBean result) {
        secretAccount = result.getAccount();
        xxy_secret_check_tip.setText(String.format("验证码已发送至  %s", secretAccount));
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                xxy_secret_check_send.setText(String.format("%s秒后重新获取", String.valueOf(millisUntilFinished / 1000)));
                xxy_secret_check_send.setEnabled(false);
            }

            @Override
            public void onFinish() {
                xxy_secret_check_send.setText("重新获取验证码");
                xxy_secret_check_send.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void getSecretPhoneOrEmailCodeFail(String error) {
        ToastUtils.showToast(mContext, error);
    }

    @Override
    public void checkSecretPhoneOrEmailSuccess(Object result) {
        if (isdeleteuser) {
            mPresenter.deleteUser();
        } else {
            //验证凭证
            Intent intent = new Intent();
            intent.putExtra("code", String.valueOf(result));
            setResult(1006, intent);
            finish();
        }
    }

    @Override
    public void checkSecretPhoneOrEmailFail(String error) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
