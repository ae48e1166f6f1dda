/*
 * Shows a sign-up form with account, password and repeated-password fields plus an agreement
 * checkbox whose text holds two tappable links. Any edit to the three fields re-runs
 * afterTextChanged, which enables the register button only while all three hold non-blank text. A
 * register tap checks the inputs in a fixed order, shows a loading dialog and hands the account
 * and password to the presenter. The presenter answers through registerSuccess or registerFail,
 * and both close the dialog. On success the returned profile is copied into AppConfig, the
 * credentials go to preferences, and the activity finishes with result code 1003.
 */
package com.talvedor.sdk.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.RegisterPresenter;
import com.talvedor.sdk.ui.XXYWebActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.RegisterView;
import com.talvedor.sdk.widget.LoadingDialog;

/**
 * Acts as the TextWatcher for all three inputs and as the RegisterView the presenter calls back.
 * Views register this activity as their click listener, so taps arrive in onClick.
 */
public class XXYRegisterActivity extends BaseActivity<RegisterPresenter, XXYSdkModel> implements RegisterView, TextWatcher {

    private ImageView xxy_register_close;
    private EditText xxy_register_account;
    private EditText xxy_register_password;
    private EditText xxy_register_password_again;
    private TextView xxy_register;
    private CheckBox xxy_register_agreement;
    /**
     * Trimmed values captured on a register tap. They are kept in fields because registerSuccess
     * runs later and saves these same values.
     */
    private String account;
    private String password;

    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_register");
    }

    @Override
    protected void initView() {
        xxy_register_close = findViewById(MResource.getViewId("xxy_register_close"));
        xxy_register_account = findViewById(MResource.getViewId("xxy_register_account"));
        xxy_register_password = findViewById(MResource.getViewId("xxy_register_password"));
        xxy_register_password_again = findViewById(MResource.getViewId("xxy_register_password_again"));
        xxy_register = findViewById(MResource.getViewId("xxy_register"));
        xxy_register_agreement = findViewById(MResource.getViewId("xxy_register_agreement"));
        // Close and register taps go to onClick. The three inputs share one watcher, so any single
        // edit re-checks all of them.
        xxy_register_close.setOnClickListener(this);
        xxy_register.setOnClickListener(this);
        xxy_register_account.addTextChangedListener(this);
        xxy_register_password.addTextChangedListener(this);
        xxy_register_password_again.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);

        // The two link ranges below are found by position in this string, so changing its wording
        // means rechecking the start indices and the fixed length of 6.
        String desc = "我已阅读并同意《用户协议》和《隐私政策》";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(desc);
        // indexOf finds the first opening bracket at index 7. Adding 6 gives an exclusive end of
        // 13, which covers the six characters of the first bracketed title, brackets included.
        int userStartIndex = desc.indexOf("《");
        int userEndIndex = userStartIndex + 6;
        ClickableSpan user = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("url", AppConfig.getUserAgreement());
                readyGo(XXYWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link look with a fixed colour from resources and no
                // underline.
                ds.setColor(getResources().getColor(MResource.getColorId("xxy_color_328ee9")));
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(user, userStartIndex, userEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // lastIndexOf finds the second bracket at index 14. 14 + 6 = 20, the full string length,
        // so this span runs to the end of the text.
        int politicsStartIndex = desc.lastIndexOf("《");
        int politicsEndIndex = politicsStartIndex + 6;
        ClickableSpan politics = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("url", AppConfig.getPrivatePolicy());
                readyGo(XXYWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(MResource.getColorId("xxy_color_328ee9")));
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(politics, politicsStartIndex, politicsEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what makes the ClickableSpans react to taps. The transparent
        // highlight hides the background that would otherwise flash on the pressed link.
        xxy_register_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        xxy_register_agreement.setHighlightColor(Color.TRANSPARENT);
        xxy_register_agreement.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // View ids are matched against lookups by name at click time rather than against
        // constants.
        if (viewId == MResource.getViewId("xxy_register_close")) {
            finish();
        } else if (viewId == MResource.getViewId("xxy_register")) {
            // Checks run in a fixed order and stop at the first failure, showing one toast. Values
            // are trimmed first, so "abc " and "abc" count as matching passwords.
            account = xxy_register_account.getText().toString().trim();
            if (MyUtil.isEmpty(account)) {
                ToastUtils.showToast(mContext, "请输入账号");
            } else {
                password = xxy_register_password.getText().toString().trim();
                if (MyUtil.isEmpty(password)) {
                    ToastUtils.showToast(mContext, "请输入密码");
                } else {
                    String passwordAgain = xxy_register_password_again.getText().toString().trim();
                    if (MyUtil.isEmpty(passwordAgain)) {
                        ToastUtils.showToast(mContext, "请再次输入密码");
                    } else if (!password.equals(passwordAgain)) {
                        ToastUtils.showToast(mContext, "两次密码不一致");
                    } else if (!xxy_register_agreement.isChecked()) {
                        ToastUtils.showToast(mContext, "请确认同意用户协议与隐私政策");
                    } else {
                        // The dialog stays up until the presenter calls registerSuccess or
                        // registerFail, and both dismiss it. The third and fourth arguments are
                        // passed through as given.
                        LoadingDialog.showLoading(mContext, "正在注册...");
                        mPresenter.register(account, password, "acc", null);
                    }
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-reads all three fields instead of using s, because the same watcher serves every
        // input. Text that is blank after trimming counts as empty, so spaces alone keep the
        // button disabled.
        if (MyUtil.isEmpty(xxy_register_account.getText().toString().trim())
                || MyUtil.isEmpty(xxy_register_password.getText().toString().trim())
                || MyUtil.isEmpty(xxy_register_password_again.getText().toString().trim())) {
            xxy_register.setEnabled(false);
        } else {
            xxy_register.setEnabled(true);
        }
    }

    /**
     * 注册成功
     */
    @Override
    public void registerSuccess(XXYLoginBean xxyLoginBean) {
        LoadingDialog.dismissLoading();
        //保存 账号 密码
        PreferenceUtil.putString(mContext, "account", account);
        PreferenceUtil.putString(mContext, "password", password);
        // Each field of the response is copied into AppConfig through its own setter. A field
        // added to the bean needs its own line here to be stored.
        AppConfig.setToken(xxyLoginBean.getToken());
        AppConfig.setUid(xxyLoginBean.getUid());
        AppConfig.setNickName(xxyLoginBean.getNickName());
        AppConfig.setHeaderImg(xxyLoginBean.getHeadUrl());
        AppConfig.setCity(xxyLoginBean.getCity());
        AppConfig.setAddress(xxyLoginBean.getAddress());
        AppConfig.setSex(xxyLoginBean.getSex());
        AppConfig.setAge(xxyLoginBean.getAge());
        AppConfig.setPhone(xxyLoginBean.getPhone());
        AppConfig.setEmail(xxyLoginBean.getMail());
        AppConfig.setWeChat(xxyLoginBean.getWeixin());
        AppConfig.setQq(xxyLoginBean.getQq());
        AppConfig.setVipLevel(xxyLoginBean.getVip());
        AppConfig.setCoin(xxyLoginBean.getCurrency());
        AppConfig.setIntegral(xxyLoginBean.getIntegral());
        AppConfig.setCount(xxyLoginBean.getPoints());
        AppConfig.setIsFcm(xxyLoginBean.isFcmTwo());
        AppConfig.setIsStarVip(xxyLoginBean.isSvip());
        AppConfig.setIsPayPwd(xxyLoginBean.isPay());
        // The launching screen receives result code 1003, and finishing here returns to it.
        setResult(1003);
        finish();
    }

    /**
     * 注册失败
     */
    @Override
    public void registerFail(String msg) {
        // The dialog is dismissed first so it does not stay over the form. The presenter's message
        // is shown unchanged, and the fields keep their contents for a retry.
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(mContext, msg);
    }
}
