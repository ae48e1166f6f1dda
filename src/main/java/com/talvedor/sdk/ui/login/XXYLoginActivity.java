/*
 * Runs the SDK's login screen. It shows one of three input modes: phone code, email code, or
 * account and password. It also offers QQ, WeChat, Weibo, box-app, try-play and local phone-number
 * logins, each turned on or off by AppConfig flags. Each route ends in a LoginPresenter call, an
 * activity result or a broadcast. The matching callback copies the returned profile into AppConfig
 * and calls checkIsOpenFloatPermission, which leads to toOpenSmall and the hand-off to the game,
 * secret-guard or real-name screens. The account, password, code, isThirdLogin and userInfoBean
 * fields carry state between these asynchronous steps, so each must be set before the call whose
 * later callback reads it.
 */
package com.talvedor.sdk.ui.login;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.bean.XXYSmallToGameInfoBean;
import com.talvedor.sdk.bean.XXYThirdLoginConfigBean;
import com.talvedor.sdk.bean.XXYThirdLoginUserInfoBean;
import com.talvedor.sdk.config.AppBoxLoginConfig;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.event.EventBusEvent;
import com.talvedor.sdk.event.EventBusUtils;
import com.talvedor.sdk.model.XXYSdkModel;
import com.talvedor.sdk.presenter.LoginPresenter;
import com.talvedor.sdk.ui.XXYCodeActivity;
import com.talvedor.sdk.ui.XXYWebActivity;
import com.talvedor.sdk.ui.login.forget.XXYForgetModeActivity;
import com.talvedor.sdk.ui.secret.XXYSecretGuardManagerActivity;
import com.talvedor.sdk.ui.small.XXYSmallToGameActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.MyUtil;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.talvedor.sdk.utils.ToastUtils;
import com.talvedor.sdk.view.LoginView;
import com.talvedor.sdk.widget.LoadingDialog;
import com.talvedor.sdk.widget.bottomdialog.BottomDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener through BaseActivity and as the one TextWatcher shared by the
 * account and password fields. Presenter results come back through the LoginView methods below.
 */
public class XXYLoginActivity extends BaseActivity<LoginPresenter, XXYSdkModel> implements LoginView, TextWatcher {

    private ImageView xxy_login_close;
    private LinearLayout xxy_login_phone_layout;
    private TextView xxy_login_phone_area;
    private EditText xxy_login_phone;
    private TextView xxy_login_send_phone_code;
    private LinearLayout xxy_login_email_layout;
    private EditText xxy_login_email;
    private TextView xxy_login_send_email_code;
    private LinearLayout xxy_login_account_layout;
    private TextView xxy_login_register_account;
    private TextView xxy_login_forget_account;
    private TextView xxy_login_forget_password;
    private TextView xxy_login;
    private TextView xxy_login_used_account;
    private TextView xxy_login_used_phone;
    private TextView xxy_login_used_email;
    private TextView xxy_login_more_type;
    private LinearLayout xxy_login_third_login_layout;
    private ImageView xxy_login_used_qq;
    private ImageView xxy_login_used_weChat;
    private ImageView xxy_login_used_local_phone;
    private TextView xxy_login_agreement;
    private EditText xxy_login_account;
    private EditText xxy_login_password;

    /**
     * Verification code returned by XXYCodeActivity. It is kept so that the second codeLogin call,
     * after the password-setting screen, can send it again with the same account.
     */
    private String code;
    /**
     * Set only when the overlay-permission settings page was opened. onStart clears it and resumes
     * the login hand-off when the user returns.
     */
    private boolean isNeedOpenFloatPermission;
    /**
     * Marks that the account and password came from a third-party identity. This decides what the
     * success callbacks save to preferences and where nickname, avatar and sex are taken from.
     */
    private boolean isThirdLogin;

    /**
     * Created in getThirdLoginConfigSuccess only when a QQ app id arrives; while it is null,
     * tapping the QQ icon does nothing.
     */
    private com.tencent.tauth.Tencent mTencent;
    /**
     * Listener for the QQ login in progress. onActivityResult passes it to Tencent so the result
     * reaches the same instance that started the flow.
     */
    private BaseUiListener mIUiListener;
    private IWXAPI mWxApi;
    /**
     * Created on each Weibo tap; once it exists, every activity result is forwarded to it first.
     */
    private com.sina.weibo.sdk.auth.sso.SsoHandler mSsoHandler;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Provider profile from QQ, WeChat or Weibo. accountLoginSuccess and registerSuccess read it
     * whenever isThirdLogin is true.
     */
    private XXYThirdLoginUserInfoBean userInfoBean;
    /**
     * Login name shared by every route. For third-party logins it is a provider prefix plus the
     * open id, and the same value is also used as the password.
     */
    private String account;
    private String password;

    @Override
    protected int initLayoutId() {
        // The layout is found by name through MResource rather than by a generated resource
        // constant.
        return MResource.getLayoutId("xxy_activity_login");
    }

    @Override
    protected void initView() {
        // Every view is looked up by resource name through MResource. Each name must exist in the
        // layout, because a missing one gives null and the later setVisibility or
        // setOnClickListener call would throw.
        xxy_login_close = (ImageView) findViewById(MResource.getViewId("xxy_login_close"));
        xxy_login_phone_layout = (LinearLayout) findViewById(MResource.getViewId("xxy_login_phone_layout"));
        xxy_login_phone_area = (TextView) findViewById(MResource.getViewId("xxy_login_phone_area"));
        xxy_login_phone = (EditText) findViewById(MResource.getViewId("xxy_login_phone"));
        xxy_login_send_phone_code = (TextView) findViewById(MResource.getViewId("xxy_login_send_phone_code"));
        xxy_login_email_layout = (LinearLayout) findViewById(MResource.getViewId("xxy_login_email_layout"));
        xxy_login_email = (EditText) findViewById(MResource.getViewId("xxy_login_email"));
        xxy_login_send_email_code = (TextView) findViewById(MResource.getViewId("xxy_login_send_email_code"));
        xxy_login_account_layout = (LinearLayout) findViewById(MResource.getViewId("xxy_login_account_layout"));
        xxy_login_register_account = (TextView) findViewById(MResource.getViewId("xxy_login_register_account"));
        xxy_login_account = (EditText) findViewById(MResource.getViewId("xxy_login_account"));
        xxy_login_forget_account = (TextView) findViewById(MResource.getViewId("xxy_login_forget_account"));
        xxy_login_password = (EditText) findViewById(MResource.getViewId("xxy_login_password"));
        xxy_login_forget_password = (TextView) findViewById(MResource.getViewId("xxy_login_forget_password"));
        xxy_login = (TextView) findViewById(MResource.getViewId("xxy_login"));
        xxy_login_used_account = (TextView) findViewById(MResource.getViewId("xxy_login_used_account"));
        xxy_login_used_phone = (TextView) findViewById(MResource.getViewId("xxy_login_used_phone"));
        xxy_login_used_email = (TextView) findViewById(MResource.getViewId("xxy_login_used_email"));
        xxy_login_third_login_layout = (LinearLayout) findViewById(MResource.getViewId("xxy_login_third_login_layout"));
        xxy_login_used_qq = (ImageView) findViewById(MResource.getViewId("xxy_login_used_qq"));
        xxy_login_used_weChat = (ImageView) findViewById(MResource.getViewId("xxy_login_used_weChat"));
        xxy_login_used_local_phone = (ImageView) findViewById(MResource.getViewId("xxy_login_used_local_phone"));
        xxy_login_more_type = (TextView) findViewById(MResource.getViewId("xxy_login_more_type"));
        xxy_login_agreement = (TextView) findViewById(MResource.getViewId("xxy_login_agreement"));

        // Order matters: initUI and initListener need the views found above, and the box receiver
        // is registered here so that onDestroy has one to unregister.
        initUI();
        initListener();
        registerBoxLoginReceiver();
    }


    /**
     * Shows the input block chosen by AppConfig.getDefaultLoginMode (1 phone, 2 email, 3 account)
     * plus a switch link for each other mode that is enabled. For any other mode value the three
     * blocks keep the visibility set in the layout.
     */
    private void initUI() {
        if (AppConfig.getDefaultLoginMode() == 1) {
            xxy_login_phone_layout.setVisibility(View.VISIBLE);
            xxy_login_email_layout.setVisibility(View.GONE);
            xxy_login_account_layout.setVisibility(View.GONE);
            xxy_login_used_phone.setVisibility(View.GONE);
            xxy_login_used_email.setVisibility(AppConfig.isIsOpenEmail() ? View.VISIBLE : View.GONE);
            xxy_login_used_account.setVisibility(AppConfig.isIsOpenAccount() ? View.VISIBLE : View.GONE);
            // The gravity rules pair the two switch links. When both are enabled, the first sits
            // at START and the second at END; when only one is enabled, it gets START. Example in
            // mode 1 with email on and account off: the account link is GONE, and the email link
            // gets START because its condition is true when account is off.
            xxy_login_used_account.setGravity(AppConfig.isIsOpenAccount() ? Gravity.START : Gravity.END);
            xxy_login_used_email.setGravity(!AppConfig.isIsOpenEmail() || !AppConfig.isIsOpenAccount() ? Gravity.START : Gravity.END);
        } else if (AppConfig.getDefaultLoginMode() == 2) {
            xxy_login_phone_layout.setVisibility(View.GONE);
            xxy_login_email_layout.setVisibility(View.VISIBLE);
            xxy_login_account_layout.setVisibility(View.GONE);
            xxy_login_used_email.setVisibility(View.GONE);
            xxy_login_used_phone.setVisibility(AppConfig.isIsOpenPhone() ? View.VISIBLE : View.GONE);
            xxy_login_used_account.setVisibility(AppConfig.isIsOpenAccount() ? View.VISIBLE : View.GONE);
            xxy_login_used_account.setGravity(AppConfig.isIsOpenAccount() ? Gravity.START : Gravity.END);
            xxy_login_used_phone.setGravity(!AppConfig.isIsOpenPhone() || !AppConfig.isIsOpenAccount() ? Gravity.START : Gravity.END);
        } else if (AppConfig.getDefaultLoginMode() == 3) {
            xxy_login_phone_layout.setVisibility(View.GONE);
            xxy_login_email_layout.setVisibility(View.GONE);
            xxy_login_account_layout.setVisibility(View.VISIBLE);
            xxy_login_used_account.setVisibility(View.GONE);
            xxy_login_used_phone.setVisibility(AppConfig.isIsOpenPhone() ? View.VISIBLE : View.GONE);
            xxy_login_used_email.setVisibility(AppConfig.isIsOpenEmail() ? View.VISIBLE : View.GONE);
            xxy_login_used_phone.setGravity(AppConfig.isIsOpenPhone() ? Gravity.START : Gravity.END);
            xxy_login_used_email.setGravity(!AppConfig.isIsOpenPhone() || !AppConfig.isIsOpenEmail() ? Gravity.START : Gravity.END);
        }
        // The third-party icons and the register link depend only on their own flags, so they are
        // the same in every mode.
        xxy_login_used_qq.setVisibility(AppConfig.isIsOpenQQ() ? View.VISIBLE : View.GONE);
        xxy_login_used_weChat.setVisibility(AppConfig.isIsOpenWeChat() ? View.VISIBLE : View.GONE);
        xxy_login_used_local_phone.setVisibility(AppConfig.isIsOpenLocal() ? View.VISIBLE : View.GONE);
        xxy_login_register_account.setVisibility(AppConfig.isIsOpenRegister() ? View.VISIBLE : View.GONE);
        // The icon row is hidden when none of QQ, WeChat or local phone is enabled, so an empty
        // row takes no space.
        xxy_login_third_login_layout.setVisibility(AppConfig.isIsOpenQQ() || AppConfig.isIsOpenWeChat() || AppConfig.isIsOpenLocal() ? View.VISIBLE : View.GONE);
        // Weibo, box and try-play are reached only through the bottom dialog that this link opens.
        xxy_login_more_type.setVisibility(AppConfig.isIsOpenWeiBo() || AppConfig.isIsOpenBox() || AppConfig.isIsOpenTryPlay() ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the space of both forget links, so the row does not
        // shift when they are off.
        xxy_login_forget_account.setVisibility(AppConfig.isIsOpenSecretManager() || AppConfig.isIsOpenCustomer() ? View.VISIBLE : View.INVISIBLE);
        xxy_login_forget_password.setVisibility(AppConfig.isIsOpenSecretManager() || AppConfig.isIsOpenCustomer() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Routes every clickable view to onClick. The phone and email fields get their own watchers
     * below, each guarding its send-code button.
     */
    private void initListener() {
        xxy_login_close.setOnClickListener(this);
        xxy_login_send_phone_code.setOnClickListener(this);
        xxy_login_send_email_code.setOnClickListener(this);
        xxy_login_register_account.setOnClickListener(this);
        xxy_login_forget_account.setOnClickListener(this);
        xxy_login_forget_password.setOnClickListener(this);
        xxy_login.setOnClickListener(this);
        xxy_login_used_account.setOnClickListener(this);
        xxy_login_used_phone.setOnClickListener(this);
        xxy_login_used_email.setOnClickListener(this);
        xxy_login_used_qq.setOnClickListener(this);
        xxy_login_used_weChat.setOnClickListener(this);
        xxy_login_used_local_phone.setOnClickListener(this);
        xxy_login_more_type.setOnClickListener(this);
        xxy_login_account.addTextChangedListener(this);
        xxy_login_password.addTextChangedListener(this);

        xxy_login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send-code button is enabled only while the text passes MyUtil.isMobile.
                // onClick checks the same rule again before opening XXYCodeActivity.
                if (MyUtil.isMobile(s.toString())) {
                    xxy_login_send_phone_code.setEnabled(true);
                } else {
                    xxy_login_send_phone_code.setEnabled(false);
                }
            }
        });

        xxy_login_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for email: the button follows MyUtil.isEmail on every edit, and
                // onClick repeats the check.
                if (MyUtil.isEmail(s.toString())) {
                    xxy_login_send_email_code.setEnabled(true);
                } else {
                    xxy_login_send_email_code.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The EventBus registration here is paired with the unregister in onDestroy.
        // mainThreadEvent needs it to receive the WeChat login result.
        initStatusColor(Color.WHITE, true);
        EventBusUtils.register(this);
        // Each bracketed title becomes a link that opens XXYWebActivity with a title and a URL
        // taken from AppConfig.
        String agreementText = "登录即表示同意《用户协议》和《隐私政策》";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(agreementText);
        // Each span is six characters long: the bracketed title with both brackets. In this text
        // the first 《 is at index 7, so the first span covers 7 to 13. The last 《 is at 14, so the
        // second span covers 14 to 20, the end of the string. Editing the text means checking
        // these offsets again.
        int start = agreementText.indexOf("《");
        ssb.setSpan(new ClickableSpan() {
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
                // The link colour comes from a named colour resource, and the underline is removed
                // so only the colour marks the link.
                ds.setColor(getResources().getColor(MResource.getColorId("xxy_color_328ee9")));
                ds.setUnderlineText(false);
            }
        }, start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int end = agreementText.lastIndexOf("《");
        ssb.setSpan(new ClickableSpan() {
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
        }, end, end + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes a ClickableSpan respond to taps. The transparent
        // highlight stops a pressed link from being tinted.
        xxy_login_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        xxy_login_agreement.setHighlightColor(Color.TRANSPARENT);
        xxy_login_agreement.setText(ssb, TextView.BufferType.SPANNABLE);


        // These locals shadow the account and password fields, so prefilling the inputs does not
        // set the fields. The fields are set only when the login button is pressed or a login
        // route fills them.
        String account = PreferenceUtil.getString(mContext, "account");
        String password = PreferenceUtil.getString(mContext, "password");
        if (!MyUtil.isEmpty(account)) {
            xxy_login_account.setText(account);
        }
        if (!MyUtil.isEmpty(password)) {
            xxy_login_password.setText(password);
        }
        // Loads the third-party app ids and keys. The QQ and WeChat clients are created only when
        // getThirdLoginConfigSuccess runs.
        mPresenter.getThirdLoginConfig();
    }

    /**
     * Dispatches by comparing the view id with ids looked up by name. super.onClick runs first on
     * every click, including the calls made through callOnClick.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Closing finishes the activity. The success paths close the screen by calling callOnClick
        // on this button, so they take the same path.
        if (id == MResource.getViewId("xxy_login_close")) {
            finish();
        } else if (id == MResource.getViewId("xxy_login_send_phone_code")) {
            // The phone number is trimmed before both checks, so surrounding spaces do not count
            // as input.
            String phone = xxy_login_phone.getText().toString().trim();
            if (MyUtil.isEmpty(phone)) {
                ToastUtils.showToast(mContext, "请输入手机号码");
            } else if (!MyUtil.isMobile(phone)) {
                ToastUtils.showToast(mContext, "手机号码格式不正确");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("account", phone);
                bundle.putInt("contactType", 1);
                // Request code 1000 pairs with result code 1001 in onActivityResult. contactType 1
                // marks a phone number and 2 an email; both use the same request code.
                readyGoForResult(XXYCodeActivity.class, 1000, bundle);
            }
        } else if (id == MResource.getViewId("xxy_login_send_email_code")) {
            String email = xxy_login_email.getText().toString().trim();
            if (MyUtil.isEmpty(email)) {
                ToastUtils.showToast(mContext, "请输入邮箱");
            } else if (!MyUtil.isEmail(email)) {
                ToastUtils.showToast(mContext, "邮箱格式不正确");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("account", email);
                bundle.putInt("contactType", 2);
                readyGoForResult(XXYCodeActivity.class, 1000, bundle);
            }
        } else if (id == MResource.getViewId("xxy_login_register_account")) {
            // Request 1002 is shared with try-play login. A 1003 result that carries no Intent
            // marks the user as needing secret binding and continues the hand-off.
            readyGoForResult(XXYRegisterActivity.class, 1002);
        } else if (id == MResource.getViewId("xxy_login_forget_account")) {
            Bundle bundle = new Bundle();
            // Both forget links open the same screen and differ only in the forgetPassword flag.
            bundle.putBoolean("forgetPassword", false);
            bundle.putBoolean("isdeleteuser", false);
            readyGo(XXYForgetModeActivity.class, bundle);
        } else if (id == MResource.getViewId("xxy_login_forget_password")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("forgetPassword", true);
            bundle.putBoolean("isdeleteuser", false);
            readyGo(XXYForgetModeActivity.class, bundle);
        } else if (id == MResource.getViewId("xxy_login")) {// 账号登录
            // Both values are trimmed and stored in the fields before the presenter call, because
            // accountLoginSuccess later saves these fields to preferences.
            account = xxy_login_account.getText().toString().trim();
            if (MyUtil.isEmpty(account)) {
                ToastUtils.showToast(mContext, "请输入账号");
                return;
            }
            password = xxy_login_password.getText().toString().trim();
            if (MyUtil.isEmpty(password)) {
                ToastUtils.showToast(mContext, "请输入密码");
                return;
            }
            accountLogin();
        } else if (id == MResource.getViewId("xxy_login_used_account")) {// 切换账号登录
            // Uses the same layout rules as mode 3 in initUI; the next two branches repeat the
            // rules for modes 1 and 2.
            xxy_login_phone_layout.setVisibility(View.GONE);
            xxy_login_email_layout.setVisibility(View.GONE);
            xxy_login_account_layout.setVisibility(View.VISIBLE);
            xxy_login_used_account.setVisibility(View.GONE);
            xxy_login_used_phone.setVisibility(AppConfig.isIsOpenPhone() ? View.VISIBLE : View.GONE);
            xxy_login_used_email.setVisibility(AppConfig.isIsOpenEmail() ? View.VISIBLE : View.GONE);
            xxy_login_used_phone.setGravity(AppConfig.isIsOpenPhone() ? Gravity.START : Gravity.END);
            xxy_login_used_email.setGravity(!AppConfig.isIsOpenPhone() || !AppConfig.isIsOpenEmail() ? Gravity.START : Gravity.END);
        } else if (id == MResource.getViewId("xxy_login_used_phone")) {// 切换手机登录
            xxy_login_phone_layout.setVisibility(View.VISIBLE);
            xxy_login_email_layout.setVisibility(View.GONE);
            xxy_login_account_layout.setVisibility(View.GONE);
            xxy_login_used_phone.setVisibility(View.GONE);
            xxy_login_used_email.setVisibility(AppConfig.isIsOpenEmail() ? View.VISIBLE : View.GONE);
            xxy_login_used_account.setVisibility(AppConfig.isIsOpenAccount() ? View.VISIBLE : View.GONE);
            xxy_login_used_account.setGravity(AppConfig.isIsOpenAccount() ? Gravity.START : Gravity.END);
            xxy_login_used_email.setGravity(!AppConfig.isIsOpenEmail() || !AppConfig.isIsOpenAccount() ? Gravity.START : Gravity.END);
        } else if (id == MResource.getViewId("xxy_login_used_email")) {// 切换邮箱登录
            xxy_login_phone_layout.setVisibility(View.GONE);
            xxy_login_email_layout.setVisibility(View.VISIBLE);
            xxy_login_account_layout.setVisibility(View.GONE);
            xxy_login_used_email.setVisibility(View.GONE);
            xxy_login_used_phone.setVisibility(AppConfig.isIsOpenPhone() ? View.VISIBLE : View.GONE);
            xxy_login_used_account.setVisibility(AppConfig.isIsOpenAccount() ? View.VISIBLE : View.GONE);
            xxy_login_used_account.setGravity(AppConfig.isIsOpenAccount() ? Gravity.START : Gravity.END);
            xxy_login_used_phone.setGravity(!AppConfig.isIsOpenPhone() || !AppConfig.isIsOpenAccount() ? Gravity.START : Gravity.END);
        } else if (id == MResource.getViewId("xxy_login_used_qq")) {// QQ登录
            // Stops with a message when no QQ app id was delivered. If an id exists but mTencent
            // is still null, the tap does nothing.
            if (MyUtil.isEmpty(AppConfig.getQqAppId())) {
                ToastUtils.showToast(mContext, "QQAPPID为空");
                return;
            }
            if (mTencent != null) {
                mIUiListener = new BaseUiListener();
                // A new listener is made for each attempt. onActivityResult hands the QQ result to
                // this instance, and its onComplete continues the flow.
                mTencent.login(this, "all", mIUiListener);
            }
        } else if (id == MResource.getViewId("xxy_login_used_weChat")) {// 微信登录
            if (MyUtil.isEmpty(AppConfig.getWeChatAppId())) {
                ToastUtils.showToast(mContext, "微信APPID为空");
                return;
            }
            // The install check runs only when the client already exists; a client created in the
            // next step skips it.
            if (mWxApi != null && !mWxApi.isWXAppInstalled()) {
                ToastUtils.showToast(mContext, "您还未安装微信");
                return;
            }
            if (mWxApi == null) {
                // Creates the client here, with the application context, when
                // getThirdLoginConfigSuccess did not.
                mWxApi = WXAPIFactory.createWXAPI(getApplication(), AppConfig.getWeChatAppId(), true);
            }
            // The request asks for the user-info scope and sends the same fixed state string on
            // every attempt.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // Nothing comes back to this method. The WeChat profile arrives later as an EventBus
            // event with code 1, which mainThreadEvent handles.
            mWxApi.sendReq(req);
        } else if (id == MResource.getViewId("xxy_login_used_local_phone")) {// 本机号码登录
            if (MyUtil.isEmpty(AppConfig.getLocalAppKey())) {
                ToastUtils.showToast(mContext, "阿里云APPKEY为空");
                return;
            }
            // Starts the PhoneNumberAuthHelper flow. Its token goes to getAliYunPhone, and the
            // result returns through getAliYunPhoneSuccess or getAliYunPhoneFail.
            initAliYunSDK();
        } else if (id == MResource.getViewId("xxy_login_more_type")) {
            showMoreLogin();
        }
    }

    /**
     * Shows the loading dialog that both accountLogin callbacks dismiss. Every call to the
     * presenter's accountLogin in this class passes null as the third argument.
     */
    private void accountLogin() {
        LoadingDialog.showLoading(mContext, "正在登录...");
        mPresenter.accountLogin(account, password, null);
    }

    /**
     * Runs when the user returns from the overlay settings page. The flag is cleared first so
     * later starts do nothing. The hand-off then continues even if the permission is still
     * missing, after a message saying so.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (isNeedOpenFloatPermission) {
            isNeedOpenFloatPermission = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(mContext)) {
                    ToastUtils.showToast(mContext, "权限授予失败，无法开启悬浮窗");
                }
                toOpenSmall();
            }
        }
    }

    /**
     * 检测是否开启悬浮窗权限
     */
    private void checkIsOpenFloatPermission() {
        // Overlay permission is checked only from API 23 on, where Settings.canDrawOverlays
        // exists. Below that, and when permission is already granted, the hand-off starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mContext)) {
                isNeedOpenFloatPermission = true;
                ToastUtils.showToast(mContext, "开启悬浮窗需要获取系统权限，请开启悬浮框权限");
                // Opens the system overlay page for this package. The flow resumes in onStart, not
                // here.
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            } else {
                toOpenSmall();
            }
        } else {
            toOpenSmall();
        }
    }

    /**
     * 登录后续流程：小号进入游戏、绑定密保或实名认证
     */
    private void toOpenSmall() {
        // Tries three outcomes in order, and only one runs: small-to-game mode, secret binding,
        // then game entry or the real-name check.
        if (AppConfig.isIsOpenToGame()) {
            // With no mUid, the user picks one on XXYSmallToGameActivity. Otherwise the presenter
            // is asked directly, and smallToGameSuccess finishes the flow.
            if (MyUtil.isEmpty(AppConfig.getmUid())) {
                // The isrealname preference is set to 1 before the selection screen opens, as on
                // the real-name path below.
                PreferenceUtil.putString(this,"isrealname","1");
                readyGo(XXYSmallToGameActivity.class);

                xxy_login_close.callOnClick();
            } else {
                mPresenter.smallToGame(AppConfig.getmUid());
            }
        } else if (AppConfig.isIsNeedBindSecret() && AppConfig.getRegSettingSecret() != 2 && AppConfig.isIsOpenSecretManager()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLogin", true);
            readyGoForResult(XXYSecretGuardManagerActivity.class, 1009, bundle);
        } else {
            // Appending an empty string turns the value into text, so the check passes only when
            // that text is exactly 1. Any other value leads to real-name authentication.
            if ("1".equals(AppConfig.isIsFcm() + "")) {
                // Reports success to the game's login listener with the uid and the account field,
                // then shows the game tool and uploads the online state.
                XXYManagerListener.getInstance().getLoginListener().loginSuccess(AppConfig.getUid(), account);
                XXYSdk.getInstance().showGameTool();
                XXYSdk.getInstance().uploadOnline();
            } else {
                PreferenceUtil.putString(this,"isrealname","1");
                XXYSdk.getInstance().showRealNameAuth();
            }
            // Both outcomes close the login screen through the close button's click path.
            xxy_login_close.callOnClick();
        }
    }

    /**
     * Builds the bottom dialog for the less common logins. Each entry is shown only when its
     * AppConfig flag is on, and each closes the dialog before acting.
     */
    private void showMoreLogin() {
        BottomDialog.create(getFragmentManager())
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        TextView xxy_login_used_weBo = v.findViewById(MResource.getViewId("xxy_login_used_weBo"));
                        TextView xxy_login_used_box = v.findViewById(MResource.getViewId("xxy_login_used_box"));
                        TextView xxy_login_used_tryPlay = v.findViewById(MResource.getViewId("xxy_login_used_tryPlay"));
                        if (AppConfig.isIsOpenWeiBo()) {
                            xxy_login_used_weBo.setVisibility(View.VISIBLE);
                        } else {
                            xxy_login_used_weBo.setVisibility(View.GONE);
                        }
                        if (AppConfig.isIsOpenBox()) {
                            xxy_login_used_box.setVisibility(View.VISIBLE);
                        } else {
                            xxy_login_used_box.setVisibility(View.GONE);
                        }
                        if (AppConfig.isIsOpenTryPlay()) {
                            xxy_login_used_tryPlay.setVisibility(View.VISIBLE);
                        } else {
                            xxy_login_used_tryPlay.setVisibility(View.GONE);
                        }
                        xxy_login_used_weBo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BottomDialog.cancel();
                                // A new Weibo handler is made on each tap. Its result reaches
                                // SelfWbAuthListener through the forwarding at the top of
                                // onActivityResult.
                                if (!MyUtil.isEmpty(AppConfig.getSinaAppId())) {
                                    mSsoHandler = new SsoHandler(XXYLoginActivity.this);
                                    mSsoHandler.authorize(new SelfWbAuthListener());
                                } else {
                                    ToastUtils.showToast(mContext, "微博APPID为空");
                                }
                            }
                        });
                        xxy_login_used_box.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BottomDialog.cancel();
                                try {
                                    Intent intent = new Intent();
                                    // Opens the box app through the URI from AppBoxLoginConfig.
                                    // Its answer arrives as the broadcast handled by
                                    // BoxLoginBroadcastReceiver, not as an activity result.
                                    intent.setData(Uri.parse(AppBoxLoginConfig.getUri(mContext)));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    // ActivityNotFoundException means no installed app handles the
                                    // URI; other failures are only printed.
                                    if (e instanceof ActivityNotFoundException) {
                                        ToastUtils.showToast(mContext, "您还没有安装盒子");
                                    } else {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        xxy_login_used_tryPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BottomDialog.cancel();
                                // Uses the same request code as registration, so a 1003 result
                                // from try-play takes the same path as a new registration.
                                readyGoForResult(XXYLoginTryActivity.class, 1002);
                            }
                        });
                    }
                })
                .setLayoutRes(MResource.getLayoutId("xxy_pop_login_type"))
                .setDimAmount(0.7f)
                .show();
    }


    /**
     * Results are split by whether an Intent came back. The code, password and QQ branches need
     * one, while the register and secret-guard branches run only when there is none.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to the Weibo handler, once it exists, before the other checks.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        if (data != null) {
            if (requestCode == 1000 && resultCode == 1001) {
                // Code and account are kept in fields because a 303 failure leads to a second
                // codeLogin that reuses them.
                code = data.getStringExtra("code");
                account = data.getStringExtra("account");
                LoadingDialog.showLoading(mContext, "正在登录...");
                mPresenter.codeLogin(account, null, code);
            } else if (requestCode == 1007 && resultCode == 1008) {
                // Second attempt after the password-setting screen: it uses the password returned
                // here with the account and code saved from the first attempt.
                password = data.getStringExtra("password");
                LoadingDialog.showLoading(mContext, "正在登录...");
                mPresenter.codeLogin(account, password, code);
            } else if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
                // Tencent needs the listener that started the login so that onComplete, onError or
                // onCancel fires on it.
                Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
            }
        } else {
            if (requestCode == 1002 && resultCode == 1003) {
                // A newly registered account has nothing bound yet, so binding is requested before
                // the hand-off.
                AppConfig.setIsNeedBindSecret(true);
                checkIsOpenFloatPermission();
            } else if (requestCode == 1009 && resultCode == 1010) {
                // Same ending as the last branch of toOpenSmall, reached after the secret-guard
                // screen returns 1010.
                if ("1".equals(AppConfig.isIsFcm() + "")) {
                    XXYManagerListener.getInstance().getLoginListener().loginSuccess(AppConfig.getUid(), account);
                    XXYSdk.getInstance().showGameTool();
                    XXYSdk.getInstance().uploadOnline();
                } else {
                    PreferenceUtil.putString(this,"isrealname","1");
                    XXYSdk.getInstance().showRealNameAuth();
                }
                xxy_login_close.callOnClick();
            }
        }
    }


    @Override
    public void getThirdLoginConfigSuccess(List<XXYThirdLoginConfigBean> xxyThirdLoginConfigBean) {
        for (int i = 0; i < xxyThirdLoginConfigBean.size(); i++) {
            if ("qq".equals(xxyThirdLoginConfigBean.get(i).getAppName())) {
                AppConfig.setQqAppId(xxyThirdLoginConfigBean.get(i).getAppId());
                AppConfig.setQqAppKey(xxyThirdLoginConfigBean.get(i).getAppKey());
                if (!MyUtil.isEmpty(AppConfig.getQqAppId())) {
                    mTencent = Tencent.createInstance(AppConfig.getQqAppId(), mContext.getApplicationContext());
                }
            } else if ("wechat".equals(xxyThirdLoginConfigBean.get(i).getAppName())) {
                AppConfig.setWeChatAppId(xxyThirdLoginConfigBean.get(i).getAppId());
                AppConfig.setWeChatAppKey(xxyThirdLoginConfigBean.get(i).getAppKey());
                if (!MyUtil.isEmpty(AppConfig.getWeChatAppId())) {
                    // registerApp is called here once per config load; the WeChat tap then reuses
                    // this client.
                    mWxApi = WXAPIFactory.createWXAPI(mContext, AppConfig.getWeChatAppId(), true);
                    mWxApi.registerApp(AppConfig.getWeChatAppId());
                }
            } else if ("sina".equals(xxyThirdLoginConfigBean.get(i).getAppName())) {
                AppConfig.setSinaAppId(xxyThirdLoginConfigBean.get(i).getAppId());
                AppConfig.setSinaAppKey(xxyThirdLoginConfigBean.get(i).getAppKey());

                if (!MyUtil.isEmpty(AppConfig.getSinaAppId())) {
                    // Installs the Weibo SDK with the app id, a redirect URL and a comma-separated
                    // scope list. The SsoHandler created on each Weibo tap relies on this setup.
                    WbSdk.install(mContext, new AuthInfo(mContext, AppConfig.getSinaAppId(), "https://api.weibo.com/oauth2/default.html",
                            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
                }

            } else if ("localphone".equals(xxyThirdLoginConfigBean.get(i).getAppName())) {
                // The values are only stored here; initAliYunSDK reads the key when the local
                // phone icon is tapped.
                AppConfig.setLocalAppId(xxyThirdLoginConfigBean.get(i).getAppId());
                AppConfig.setLocalAppKey(xxyThirdLoginConfigBean.get(i).getAppKey());
            }
        }
    }

    @Override
    public void getThirdLoginConfigFail(String errorMsg) {
        // Only shows the message; the config is not requested again.
        ToastUtils.showToast(mContext, errorMsg);
    }

    @Override
    public void codeLoginSuccess(XXYLoginBean xxyLoginBean) {
        LoadingDialog.dismissLoading();
        PreferenceUtil.putString(mContext, "account", account);
        PreferenceUtil.putString(mContext, "password", password);
        AppConfig.setToken(xxyLoginBean.getToken());
        AppConfig.setUid(xxyLoginBean.getUid());
        AppConfig.setmUid(xxyLoginBean.getmUid());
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
        // Binding is requested only when none of phone, mail or security question is bound.
        // Example: a bean with only a phone bound sets the flag to false.
        if (!xxyLoginBean.isBindPhone() && !xxyLoginBean.isBindMail() && !xxyLoginBean.isBindQuestion()) {//没有绑定任何人信息
            AppConfig.setIsNeedBindSecret(true);
        } else {
            AppConfig.setIsNeedBindSecret(false);
        }
        checkIsOpenFloatPermission();
    }

    @Override
    public void codeLoginFail(int errorCode, String errorMsg) {
        LoadingDialog.dismissLoading();
        // Code 303 sends the user to set a password, and its 1008 result triggers the second
        // codeLogin in onActivityResult. Any other code is reported to the login listener as a
        // failure.
        if (errorCode == 303) {
            readyGoForResult(XXYLoginSettingPasswordActivity.class, 1007);
        } else {
            XXYManagerListener.getInstance().getLoginListener().loginFail(errorMsg);
            ToastUtils.showToast(mContext, errorMsg);
        }
    }


    @Override
    public void checkAccountIsRegisterSuccess(Object o) {
        // Third-party flow: the prefixed id already has an account, so it logs in with the id as
        // its own password.
        password = account;
        accountLogin();
    }

    @Override
    public void checkAccountIsRegisterFail(int errorCode, String errorMsg) {
        Log.e("====check", errorCode + errorMsg);
        // Error 23 leads to registering the id with itself as password and the type bind, after
        // which registerSuccess continues. Other errors only show the message.
        if (errorCode == 23) {
            password = account;
            mPresenter.register(account, password, "bind", null);
        } else {
            ToastUtils.showToast(mContext, errorMsg);
        }
    }


    @Override
    public void accountLoginSuccess(XXYLoginBean xxyLoginBean) {
        LoadingDialog.dismissLoading();
        if (!isThirdLogin) {
            PreferenceUtil.putString(mContext, "account", account);
            PreferenceUtil.putString(mContext, "password", password);
        } else {
            PreferenceUtil.putString(mContext, "account", "");
            PreferenceUtil.putString(mContext, "password", "");
        }
        AppConfig.setToken(xxyLoginBean.getToken());
        AppConfig.setUid(xxyLoginBean.getUid());
        AppConfig.setmUid(xxyLoginBean.getmUid());
        // For third-party logins, each of nickname, avatar and sex takes the provider value when
        // it is not empty and the server value otherwise.
        if (isThirdLogin) {
            if (MyUtil.isEmpty(userInfoBean.getNickName())) {
                AppConfig.setNickName(xxyLoginBean.getNickName());
            } else {
                AppConfig.setNickName(userInfoBean.getNickName());
            }
            if (MyUtil.isEmpty(userInfoBean.getHeadImg())) {
                AppConfig.setHeaderImg(xxyLoginBean.getHeadUrl());
            } else {
                AppConfig.setHeaderImg(userInfoBean.getHeadImg());
            }
            if (MyUtil.isEmpty(userInfoBean.getSex())) {
                AppConfig.setSex(xxyLoginBean.getSex());
            } else {
                AppConfig.setSex(userInfoBean.getSex());
            }
        } else {
            AppConfig.setNickName(xxyLoginBean.getNickName());
            AppConfig.setHeaderImg(xxyLoginBean.getHeadUrl());
            AppConfig.setSex(xxyLoginBean.getSex());
        }
        // The remaining fields always come from the server bean, whatever the route.
        AppConfig.setCity(xxyLoginBean.getCity());
        AppConfig.setAddress(xxyLoginBean.getAddress());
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
        // Same rule as in codeLoginSuccess: binding is requested only when phone, mail and
        // question are all unbound.
        if (!xxyLoginBean.isBindPhone() && !xxyLoginBean.isBindMail() && !xxyLoginBean.isBindQuestion()) {//没有绑定任何人信息
            AppConfig.setIsNeedBindSecret(true);
        } else {
            AppConfig.setIsNeedBindSecret(false);
        }
        checkIsOpenFloatPermission();
    }

    @Override
    public void accountLoginFail(String errorMsg) {
        LoadingDialog.dismissLoading();
        XXYManagerListener.getInstance().getLoginListener().loginFail(errorMsg);
        ToastUtils.showToast(mContext, errorMsg);
    }


    @Override
    public void registerSuccess(XXYLoginBean xxyLoginBean) {
        if (!isThirdLogin) {
            PreferenceUtil.putString(mContext, "account", account);
            PreferenceUtil.putString(mContext, "password", password);
        } else {
            PreferenceUtil.putString(mContext, "account", "");
            PreferenceUtil.putString(mContext, "password", "");
        }
        AppConfig.setToken(xxyLoginBean.getToken());
        AppConfig.setUid(xxyLoginBean.getUid());
        if (isThirdLogin) {
            if (MyUtil.isEmpty(userInfoBean.getNickName())) {
                AppConfig.setNickName(xxyLoginBean.getNickName());
            } else {
                AppConfig.setNickName(userInfoBean.getNickName());
            }
            if (MyUtil.isEmpty(userInfoBean.getHeadImg())) {
                AppConfig.setHeaderImg(xxyLoginBean.getHeadUrl());
            } else {
                AppConfig.setHeaderImg(userInfoBean.getHeadImg());
            }
            if (MyUtil.isEmpty(userInfoBean.getSex())) {
                AppConfig.setSex(xxyLoginBean.getSex());
            } else {
                AppConfig.setSex(userInfoBean.getSex());
            }
        } else {
            AppConfig.setNickName(xxyLoginBean.getNickName());
            AppConfig.setHeaderImg(xxyLoginBean.getHeadUrl());
            AppConfig.setSex(xxyLoginBean.getSex());
        }
        AppConfig.setCity(xxyLoginBean.getCity());
        AppConfig.setAddress(xxyLoginBean.getAddress());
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
        // Registration always clears the secret-binding flag instead of reading the bind state
        // from the bean.
        AppConfig.setIsNeedBindSecret(false);
        checkIsOpenFloatPermission();
    }

    @Override
    public void registerFail(String errorMsg) {
        ToastUtils.showToast(mContext, errorMsg);
    }


    @Override
    public void getAliYunPhoneSuccess(XXYLoginBean xxyLoginBean) {
        PreferenceUtil.putString(mContext, "account", "");
        PreferenceUtil.putString(mContext, "password", "");
        AppConfig.setToken(xxyLoginBean.getToken());
        AppConfig.setUid(xxyLoginBean.getUid());
        AppConfig.setmUid(xxyLoginBean.getmUid());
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

        if (!xxyLoginBean.isBindPhone() && !xxyLoginBean.isBindMail() && !xxyLoginBean.isBindQuestion()) {//没有绑定任何人信息
            AppConfig.setIsNeedBindSecret(true);
        } else {
            AppConfig.setIsNeedBindSecret(false);
        }
        checkIsOpenFloatPermission();
    }

    @Override
    public void getAliYunPhoneFail(String errorMsg) {
        ToastUtils.showToast(mContext, errorMsg);
    }


    @Override
    public void smallToGameSuccess(XXYSmallToGameInfoBean xxySmallToGameInfoBean) {
        // Uses the same string check on the fcm value as toOpenSmall. When it passes, the uid and
        // mUid go to the small-to-game listener. Otherwise the real-name flag is stored as 3
        // before real-name authentication.
        if ("1".equals(xxySmallToGameInfoBean.isFcmTwo() + "")) {
            XXYManagerListener.getInstance().getSmallToGameListener().smallToGameSuccess(AppConfig.getUid(), AppConfig.getmUid());
            XXYSdk.getInstance().showGameTool();
            XXYSdk.getInstance().uploadOnline();
        } else {
            PreferenceUtil.putString(this,"isrealname","3");
            XXYSdk.getInstance().showRealNameAuth();
        }
        xxy_login_close.callOnClick();
    }

    @Override
    public void smallToGameFail(String errorMsg) {
        // Only shows the message and leaves the login screen open.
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
        if (!MyUtil.isEmpty(xxy_login_account.getText().toString().trim()) && !MyUtil.isEmpty(xxy_login_password.getText().toString().trim())) {
            xxy_login.setEnabled(true);
        } else {
            xxy_login.setEnabled(false);
        }
    }

    /**
     * Receives the QQ authorisation result. On success it stores the token and open id, fetches
     * the QQ profile, then starts the register-or-login check.
     */
    private class BaseUiListener extends DefaultUiListener {

        @Override
        public void onComplete(Object object) {
            // The cast assumes the SDK passes a JSONObject. A missing access_token, expires_in or
            // openid key throws JSONException, which is only printed.
            JSONObject jsonObject = (JSONObject) object;
            try {
                String token = jsonObject.getString("access_token");
                String expires = jsonObject.getString("expires_in");
                String openId = jsonObject.getString("openid");
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                    // mTencent is not null here because QQ login is only started when it exists.
                    mTencent.setAccessToken(token, expires);
                    mTencent.setOpenId(openId);
                }

                // The profile request is made only when the session is valid after the token was
                // set.
                if (mTencent != null && mTencent.isSessionValid()) {
                    com.tencent.tauth.IUiListener listener = new DefaultUiListener() {
                        @Override
                        public void onComplete(final Object response) {
                            JSONObject json = (JSONObject) response;
                            try {
                                // Only a response that has figureurl is treated as a profile.
                                // Otherwise nothing else happens and the login stops.
                                if (json.has("figureurl")) {
                                    String nickName = json.getString("nickname");
                                    String headImg = json.getString("figureurl_qq_2");
                                    String sex = json.getString("gender");
                                    userInfoBean = new XXYThirdLoginUserInfoBean();
                                    userInfoBean.setOpenId(openId);
                                    userInfoBean.setHeadImg(headImg);
                                    userInfoBean.setNickName(nickName);
                                    userInfoBean.setSex(sex);
                                    // The account is the qq prefix plus the open id, passed
                                    // through MyUtil.replaceStrSymbol. isThirdLogin is set before
                                    // the check so the success callbacks take the third-party
                                    // branch.
                                    account = MyUtil.replaceStrSymbol("qq" + openId);
                                    isThirdLogin = true;
                                    mPresenter.checkAccountIsRegister(account);//第三方账号
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(UiError e) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    };
                    // UserInfo uses the QQ token set above to request the profile, and the answer
                    // goes to the inner listener.
                    UserInfo info = new UserInfo(mContext, mTencent.getQQToken());
                    info.getUserInfo(listener);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onWarning(int i) {

        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showToast(mContext, "授权失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(mContext, "授权取消");
        }
    }


    /**
     * Weibo result: the uid becomes the account with a wb prefix. A fresh bean with no fields set
     * is created so the third-party branches have a bean to read.
     */
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(Oauth2AccessToken token) {
            String sinaId = token.getUid();
            account = MyUtil.replaceStrSymbol("wb" + sinaId);
            isThirdLogin = true;
            userInfoBean = new XXYThirdLoginUserInfoBean();
            // Same register-or-login check as QQ and WeChat; the result returns through
            // checkAccountIsRegisterSuccess or checkAccountIsRegisterFail.
            mPresenter.checkAccountIsRegister(account);
        }

        @Override
        public void cancel() {
            ToastUtils.showToast(mContext, "授权取消");

        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtils.showToast(mContext, "授权失败");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        unregisterReceiver(boxLoginBroadcastReceiver);
    }

    /**
     * Runs on the main thread. Only code 1 is handled, and its data is the WeChat profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> eventBusEvent) {
        if (eventBusEvent.getCode() == 1) {
            // The cast requires the data for code 1 to be a XXYThirdLoginUserInfoBean. The open id
            // then becomes the account with a weixin prefix, as QQ and Weibo do with theirs.
            userInfoBean = (XXYThirdLoginUserInfoBean) eventBusEvent.getData();
            account = MyUtil.replaceStrSymbol("weixin" + userInfoBean.getOpenId());
            isThirdLogin = true;
            mPresenter.checkAccountIsRegister(account);
        }
    }

    /**
     * 阿里云本机号码一键登录
     */
    private void initAliYunSDK() {
        // On success the code inside the JSON decides what happens, and the listener is detached
        // only after a token arrives. On failure the SDK message is shown and the listener is
        // detached.
        TokenResultListener tokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e("TAG", "获取token成功");
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {// 唤起授权页成功
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {//获取token成功
                        Log.i("TAG", "获取token成功");
                        // The auth page is closed and the listener detached before the token goes
                        // to the presenter, so no further callbacks reach this listener.
                        mPhoneNumberAuthHelper.quitLoginPage();
                        mPhoneNumberAuthHelper.setAuthListener(null);
                        mPresenter.getAliYunPhone(tokenRet.getToken(), null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("TAG", "获取token失败：" + s);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    ToastUtils.showToast(mContext, tokenRet.getMsg());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Detaches the listener even when the failure text could not be parsed.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };

        // The helper is fetched with the new listener on each tap. The key, environment check and
        // page style are set before getLoginToken starts the flow with a timeout of 5000.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, tokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);

        //设置秘钥
        mPhoneNumberAuthHelper.setAuthSDKInfo(AppConfig.getLocalAppKey());
        //检测当前环境是否支持一键登录
        mPhoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
        //设置授权页UI
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder().setSwitchAccHidden(true).setStatusBarHidden(true).create());
        mPhoneNumberAuthHelper.getLoginToken(mContext, 5000);
    }


    /**
     * Created and registered in registerBoxLoginReceiver, and unregistered in onDestroy.
     */
    private BoxLoginBroadcastReceiver boxLoginBroadcastReceiver;

    private class BoxLoginBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles only the box auth action. The int extra code is 1 for success and 2 for
            // cancel; any other value, including a missing extra read as 0, means failure.
            if ("xxy.com.box.login.auth".equals(intent.getAction())) {
                int code = intent.getIntExtra("code", 0);
                if (code == 1) {
                    ToastUtils.showToast(mContext, "授权成功");
                    // Credentials from the box are saved like an account login. Profile values
                    // come from extras, with 0 or false when an extra is missing.
                    account = intent.getStringExtra("account");
                    password = intent.getStringExtra("password");
                    PreferenceUtil.putString(mContext, "account", account);
                    PreferenceUtil.putString(mContext, "password", password);
                    AppConfig.setToken(intent.getStringExtra("token"));
                    AppConfig.setUid(intent.getStringExtra("uid"));
                    AppConfig.setNickName(intent.getStringExtra("nickName"));
                    AppConfig.setHeaderImg(intent.getStringExtra("headerImg"));
                    AppConfig.setCity(intent.getStringExtra("city"));
                    AppConfig.setAddress(intent.getStringExtra("address"));
                    AppConfig.setSex(intent.getStringExtra("sex"));
                    AppConfig.setAge(intent.getIntExtra("age", 0));
                    AppConfig.setPhone(intent.getStringExtra("phone"));
                    AppConfig.setEmail(intent.getStringExtra("email"));
                    AppConfig.setWeChat(intent.getStringExtra("weChat"));
                    AppConfig.setQq(intent.getStringExtra("qq"));
                    AppConfig.setVipLevel(intent.getIntExtra("vipLevel", 0));
                    AppConfig.setCoin(intent.getIntExtra("coin", 0));
                    AppConfig.setIntegral(intent.getIntExtra("integral", 0));
                    AppConfig.setCount(intent.getIntExtra("count", 0));
                    AppConfig.setIsFcm(intent.getIntExtra("isFcm", 0));
                    AppConfig.setIsStarVip(intent.getBooleanExtra("isStarVip", false));
                    AppConfig.setIsPayPwd(intent.getBooleanExtra("isPayPwd", false));
                    // Box logins skip secret binding, then continue the same hand-off as the other
                    // routes.
                    AppConfig.setIsNeedBindSecret(false);
                    checkIsOpenFloatPermission();
                } else if (code == 2) {
                    ToastUtils.showToast(mContext, "授权取消");
                } else {
                    ToastUtils.showToast(mContext, "授权失败，请前往盒子登录");
                }
            }
        }
    }

    /**
     * Registered from initView so the box's answer can arrive while this screen is alive. The
     * action must match the one checked in onReceive.
     */
    private void registerBoxLoginReceiver() {
        boxLoginBroadcastReceiver = new BoxLoginBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("xxy.com.box.login.auth");
        registerReceiver(boxLoginBroadcastReceiver, intentFilter);
    }

}
