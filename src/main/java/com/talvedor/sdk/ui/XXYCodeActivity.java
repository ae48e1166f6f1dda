/*
 * Runs the verification-code step for an account passed in through the intent extras. On start it
 * asks the presenter to send a code. A successful send shows where the code went and starts a
 * 60-second countdown, which keeps the resend label disabled until it ends. The next button
 * returns the trimmed code and the account to the caller. The activity is its own click listener
 * and text watcher, and onDestroy cancels any running countdown.
 */
package com.talvedor.sdk.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.XXYCodePresenter;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.XXYCodeView;

public class XXYCodeActivity extends BaseActivity<XXYCodePresenter, XXYSdkModel> implements XXYCodeView, TextWatcher {

    private ImageView xxy_back;
    private TextView xxy_phoneCode, xxy_countDown;
    private EditText xxy_editCode;
    private Button xxy_goNext;

    private String account;
    /**
     * Defaults to 0 when the extra is absent, and is passed unchanged to every sendCode call.
     */
    private int contactType;

    /**
     * Stays null until the first successful send, and onDestroy checks for that.
     */
    private MyCountDownTimer timer;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_code");
    }

    @Override
    protected void initView() {
        xxy_back = findViewById(MResource.getViewId("xxy_back"));
        xxy_phoneCode = findViewById(MResource.getViewId("xxy_phoneCode"));
        xxy_editCode = findViewById(MResource.getViewId("xxy_editCode"));
        xxy_countDown = findViewById(MResource.getViewId("xxy_countDown"));
        xxy_goNext = findViewById(MResource.getViewId("xxy_goNext"));

        xxy_back.setOnClickListener(this);
        xxy_countDown.setOnClickListener(this);
        xxy_goNext.setOnClickListener(this);
        // With this watcher in place, afterTextChanged controls whether the next button is
        // enabled.
        xxy_editCode.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);

        account = getIntent().getStringExtra("account");
        contactType = getIntent().getIntExtra("contactType", 0);
        // The request fires as soon as the screen opens, and its outcome arrives in
        // sendCodeSuccess or sendCodeFail.
        mPresenter.sendCode(account, contactType);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == MResource.getViewId("xxy_back")) {
            finish();
        } else if (v.getId() == MResource.getViewId("xxy_countDown")) {
            // This label only takes clicks while it is enabled; onTick disables it and onFinish
            // enables it again.
            mPresenter.sendCode(account, contactType);
        } else if (v.getId() == MResource.getViewId("xxy_goNext")) {
            String code = xxy_editCode.getText().toString().trim();
            if (MyUtil.isEmpty(code)) {
                ToastUtils.showToast(mContext, "请输入验证码");
            } else if (code.length() != 6 && code.length() != 4 ){
                ToastUtils.showToast(mContext, "验证码不正确");
            }else {
                Intent intent = new Intent();
                intent.putExtra("code", code);
                intent.putExtra("account", account);
                // Result code 1001 tells the caller which screen is answering; both the code and
                // the account go back in the intent.
                setResult(1001, intent);
                finish();
            }
        }
    }

    @Override
    public void sendCodeSuccess(Object data) {
        xxy_phoneCode.setText(String.format("验证码已发送至  %s", account));
        // This is 60000 ms in total with a tick every 1000 ms, so the countdown runs for about a
        // minute.
        timer = new MyCountDownTimer(60000, 1000);
        timer.start();
    }

    @Override
    public void sendCodeFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (MyUtil.isEmpty(s.toString().trim())) {
            xxy_goNext.setEnabled(false);
        } else {
            // Empty input disables the button and a trimmed length of 4 or 6 enables it. Any other
            // length leaves the button as it was, so onClick checks the length again.
            if (s.toString().trim().length() == 4 || s.toString().trim().length() == 6) {
                xxy_goNext.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when no send has succeeded, so there may be no timer to cancel.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * It is an inner class rather than a static one so it can update the activity's countdown
     * label directly.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms remaining displays as 59 seconds.
            xxy_countDown.setText(String.format("%s秒后重新获取验证码", String.valueOf(millisUntilFinished / 1000)));
            xxy_countDown.setEnabled(false);
        }

        @Override
        public void onFinish() {
            xxy_countDown.setText("重新获取验证码");
            xxy_countDown.setEnabled(true);
        }
    }
}
