/*
 * Lets the user choose a recovery route: bound phone, bound email, security question or customer
 * service. Two launch extras steer it. forgetPassword picks between the account-recovery and
 * password-recovery check screens. isdeleteuser changes the title and is forwarded to the password
 * screens. AppConfig switches decide which options are visible once initData runs. Tapping an
 * option marks it as selected, greys out the rest, and opens the matching screen, passing
 * secretType 1 for phone and 2 for email.
 */
package com.talvedor.sdk.ui.login.forget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvedor.sdk.base.BaseActivity;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.ui.XXYCustomerActivity;
import com.talvedor.sdk.ui.login.forget.account.XXYForgetAccountCheckSecretActivity;
import com.talvedor.sdk.ui.login.forget.password.XXYForgetPasswordCheckSecretActivity;
import com.talvedor.sdk.ui.login.forget.password.XXYForgetPasswordQuestionActivity;
import com.talvedor.sdk.utils.MResource;

/**
 * Has no presenter or model type arguments. It only shows options and launches other screens, so
 * all of its logic sits in initData and onClick.
 */
public class XXYForgetModeActivity extends BaseActivity {


    private TextView xxy_xxyfoget_title;
    private ImageView xxy_forget_back;
    private TextView xxy_forget_secret_phone;
    private TextView xxy_forget_secret_email;
    private TextView xxy_forget_secret_question;
    private TextView xxy_forget_customer;
    /**
     * True selects password recovery. False, also the value when the extra is missing, selects
     * account recovery.
     */
    private boolean forgetType;
    /**
     * Set by the caller for the deletion flow. Here it only swaps the title, and it is forwarded
     * to the phone, email and question password screens.
     */
    private boolean isdeleteuser;


    @Override
    protected int initLayoutId() {
        return MResource.getLayoutId("xxy_activity_forget_mode");
    }

    @Override
    protected void initView() {
        xxy_xxyfoget_title = findViewById(MResource.getViewId("xxy_xxyfoget_title"));
        xxy_forget_back = findViewById(MResource.getViewId("xxy_forget_back"));
        xxy_forget_secret_phone = findViewById(MResource.getViewId("xxy_forget_secret_phone"));
        xxy_forget_secret_email = findViewById(MResource.getViewId("xxy_forget_secret_email"));
        xxy_forget_secret_question = findViewById(MResource.getViewId("xxy_forget_secret_question"));
        xxy_forget_customer = findViewById(MResource.getViewId("xxy_forget_customer"));

        xxy_forget_back.setOnClickListener(this);
        xxy_forget_secret_phone.setOnClickListener(this);
        xxy_forget_secret_email.setOnClickListener(this);
        xxy_forget_secret_question.setOnClickListener(this);
        xxy_forget_customer.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initStatusColor(Color.WHITE, true);
        // Both extras default to false, so a launch without extras shows account recovery under
        // the normal title.
        forgetType = getIntent().getBooleanExtra("forgetPassword", false);
        isdeleteuser = getIntent().getBooleanExtra("isdeleteuser", false);
        if (isdeleteuser) {
            xxy_xxyfoget_title.setText(getString(MResource.getStringId("xxy_please_selected_delete_user_mode")));
        }
        // When the master secret switch is off, all three secret options are hidden whatever their
        // own switches say, which leaves at most the customer service option.
        if (AppConfig.isIsOpenSecretManager()) {
            xxy_forget_secret_phone.setVisibility(AppConfig.isIsOpenSecretPhone() ? View.VISIBLE : View.GONE);
            xxy_forget_secret_email.setVisibility(AppConfig.isIsOpenSecretEmail() ? View.VISIBLE : View.GONE);

            // The question branch in onClick always opens the password question screen. In account
            // mode that option is therefore hidden regardless of its own switch.
            if (!forgetType) {
                xxy_forget_secret_question.setVisibility(View.GONE);
            } else {
                xxy_forget_secret_question.setVisibility(AppConfig.isIsOpenSecretQuestion() ? View.VISIBLE : View.GONE);
            }

        } else {
            xxy_forget_secret_phone.setVisibility(View.GONE);
            xxy_forget_secret_email.setVisibility(View.GONE);
            xxy_forget_secret_question.setVisibility(View.GONE);
        }
        // Customer service visibility depends only on its own switch, not on the secret manager
        // switch, so it can be the only option shown.
        xxy_forget_customer.setVisibility(AppConfig.isIsOpenCustomer() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == MResource.getViewId("xxy_forget_back")) {
            finish();
        } else if (viewId == MResource.getViewId("xxy_forget_secret_phone")) {
            xxy_forget_secret_phone.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_click_state"));
            xxy_forget_secret_email.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));
            xxy_forget_secret_question.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));
            xxy_forget_customer.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));
            xxy_forget_secret_phone.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_ffffff")));
            xxy_forget_secret_email.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
            xxy_forget_secret_question.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
            xxy_forget_customer.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
            Bundle bundle = new Bundle();
            // 1 marks the phone choice. The email branch passes 2 and otherwise routes the same
            // way.
            bundle.putInt("secretType", 1);
            // Account mode sends only secretType. Password mode also adds isdeleteuser.
            if (!forgetType) {
                readyGo(XXYForgetAccountCheckSecretActivity.class, bundle);
            } else {
                // This if/else has the same effect as passing isdeleteuser unchanged, so the
                // password check screen always receives the extra, false included.
                if (isdeleteuser) {
                    bundle.putBoolean("isdeleteuser", true);
                } else {
                    bundle.putBoolean("isdeleteuser", false);
                }

                readyGo(XXYForgetPasswordCheckSecretActivity.class, bundle);
            }
        } else if (viewId == MResource.getViewId("xxy_forget_secret_email")) {
            xxy_forget_secret_phone.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));
            xxy_forget_secret_email.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_click_state"));
            xxy_forget_secret_question.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));
            xxy_forget_customer.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));
            xxy_forget_secret_phone.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
            xxy_forget_secret_email.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_ffffff")));
            xxy_forget_secret_question.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
            xxy_forget_customer.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));

            Bundle bundle = new Bundle();
            // 2 marks the email choice. The destination again depends on forgetType.
            bundle.putInt("secretType", 2);
            if (!forgetType) {
                readyGo(XXYForgetAccountCheckSecretActivity.class, bundle);
            } else {
                if (isdeleteuser) {
                    bundle.putBoolean("isdeleteuser", true);
                } else {
                    bundle.putBoolean("isdeleteuser", false);
                }
                readyGo(XXYForgetPasswordCheckSecretActivity.class, bundle);
            }
        } else if (viewId == MResource.getViewId("xxy_forget_secret_question")) {
            xxy_forget_secret_phone.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));
            xxy_forget_secret_email.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));
            xxy_forget_secret_question.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_click_state"));
            xxy_forget_customer.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));

            xxy_forget_secret_phone.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
            xxy_forget_secret_email.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
            xxy_forget_secret_question.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_ffffff")));
            xxy_forget_customer.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
            Bundle bundle = new Bundle();
            // The question option sends no secretType and does not check forgetType, since it is
            // only visible in password mode.
            if (isdeleteuser) {
                bundle.putBoolean("isdeleteuser", true);
            } else {
                bundle.putBoolean("isdeleteuser", false);
            }
            readyGo(XXYForgetPasswordQuestionActivity.class, bundle);


        } else if (viewId == MResource.getViewId("xxy_forget_customer")) {
            xxy_forget_secret_phone.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));
            xxy_forget_secret_email.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));
            xxy_forget_secret_question.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_no_click_state"));
            xxy_forget_customer.setBackgroundResource(MResource.getDrawableId("xxy_btn_public_click_state"));

            xxy_forget_secret_phone.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
            xxy_forget_secret_email.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
            xxy_forget_secret_question.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_999999")));
            xxy_forget_customer.setTextColor(getResources().getColor(MResource.getColorId("xxy_color_ffffff")));
            // Customer service opens with no extras, so isdeleteuser is not passed on along this
            // route.
            readyGo(XXYCustomerActivity.class);
        }
    }
}
