/*
 * Registers an account with a user name and password, and offers links to the agreement and
 * privacy pages, a switch to phone registration, and a screenshot of the form. initView finds the
 * views and sets their listeners. Back and close share the dialog's own onClick, and the other
 * views use inline listeners. Enter game runs validation in a fixed order, shows the toast for the
 * first rule that fails, and then calls SdkApi.userRegister while the loading dialog is shown. On
 * success the name and password are stored in PrefsStore, the dialog closes and LoginActivity
 * starts.
 */
package com.cy.yyjia.sdk.dialog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yyjia.sdk.activity.LoginActivity;
import com.cy.yyjia.sdk.activity.WebViewActivity;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.config.Constants;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

public class CommonRegisterDialog extends BaseDialog implements View.OnClickListener {
    private ImageView backView;
    private ImageView closeView;
    private EditText accountEdit;
    private EditText passwordEdit;
    private EditText repeatPasswordEdit;
    private Button enterGameButton;
    private Button saveScreenButton;
    private LinearLayout registerPanel;
    private TextView changeTelView;
    private TextView agreementView;
    private ImageView agreeView;
    private TextView privacyView;
    /**
     * Toggled by the check icon; it starts false, so registration is refused until the icon has
     * been tapped once.
     */
    private boolean agreed;

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_common_register";
    }

    @Override
    protected void initView(View v) {
        backView = v.findViewById(ResourceUtil.getId(mActivity, "iv_back"));
        closeView = v.findViewById(ResourceUtil.getId(mActivity, "iv_dismiss"));
        accountEdit = v.findViewById(ResourceUtil.getId(mActivity, "et_account"));
        passwordEdit = v.findViewById(ResourceUtil.getId(mActivity, "et_password"));
        repeatPasswordEdit = v.findViewById(ResourceUtil.getId(mActivity, "et_repeat_password"));
        enterGameButton = v.findViewById(ResourceUtil.getId(mActivity, "btn_enter_game"));
        saveScreenButton = v.findViewById(ResourceUtil.getId(mActivity, "btn_save_screen"));
        registerPanel = v.findViewById(ResourceUtil.getId(mActivity, "ll_register_panel"));
        changeTelView = v.findViewById(ResourceUtil.getId(mActivity, "tv_change_tel_register"));
        agreeView = v.findViewById(ResourceUtil.getId(mActivity, "iv_read_agreement"));
        agreementView = v.findViewById(ResourceUtil.getId(mActivity, "tv_agreement"));
        privacyView = v.findViewById(ResourceUtil.getId(mActivity, "tv_privacy"));
        backView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // Closes this dialog, then shows TelRegisterDialog on the same activity.
        changeTelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                new TelRegisterDialog().showDialog(mActivity);
            }
        });
        enterGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure: account rule, password
                // empty, password rule, repeat empty, repeat rule, agreement, and finally whether
                // the two passwords match. The account text is tested with
                // AppUtils.isStrongPassword. For example, two valid but different passwords with
                // the box unchecked show the agreement toast, not the mismatch toast.
                if (!AppUtils.isStrongPassword(accountEdit.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity, "yyj_sdk_common_account_input_tip"));
                    return;
                }
                if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity, "yyj_sdk_input_password"));
                    return;
                }
                if (!AppUtils.isValidPassword(passwordEdit.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity, "yyj_sdk_password_input_tip"));
                    return;
                }
                if (TextUtils.isEmpty(repeatPasswordEdit.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity, "yyj_sdk_confirm_new_password"));
                    return;
                }
                if (!AppUtils.isValidPassword(repeatPasswordEdit.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity, "yyj_sdk_password_input_tip"));
                    return;
                }
                if (!agreed) {
                    ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity, "yyj_sdk_please_consent_to_registration_agreement"));
                    return;
                }
                // Compared only after both entries have passed isValidPassword and the agreement
                // check.
                if (!passwordEdit.getText().toString().equals(repeatPasswordEdit.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity, "yyj_sdk_password_different"));
                    return;
                }
                LoadingDialog.startDialog(mActivity);
                // Empty strings and Constants.REGISTER_TYPE fill the remaining arguments; the
                // response data is not read on success.
                SdkApi.userRegister(mActivity, accountEdit.getText().toString(), passwordEdit.getText().toString(), "", Constants.REGISTER_TYPE, "", "", new DataResponseHandler() {
                    @Override
                    public void onSuccess(String data) {
                        // The fields are read again when the response arrives, so the stored
                        // values are whatever the fields hold at that moment.
                        PrefsStore.setUserName(mActivity, accountEdit.getText().toString());
                        PrefsStore.setPassword(mActivity, passwordEdit.getText().toString());
                        ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity, "yyj_sdk_register_success"));
                        // mActivity stays referenced after dismissal, so starting LoginActivity
                        // afterwards still works.
                        dismissDialog();
                        LoadingDialog.stopDialog();
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }

                    @Override
                    public void onFailure(int statusCode, String message, Exception e) {
                        ToastUtils2.show(mActivity, message);
                        LoadingDialog.stopDialog();
                    }
                });
            }
        });
        // Switches the icon and the flag together so they always stay in step.
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    agreeView.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_uncheck"));
                    agreed = false;
                } else {
                    agreeView.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_check"));
                    agreed = true;
                }

            }
        });
        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                // The title extra is put as a string resource id, an int, not as text; the URL
                // comes from SdkManager's config.
                intent.putExtra("title", ResourceUtil.getStringId(mActivity, "yyj_sdk_registration_agreement"));
                intent.putExtra("url", SdkManager.getInstance().getConfigInfo().getAgreement());
                mActivity.startActivity(intent);
            }

        });
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                // Same pattern as the agreement link: an int title resource id and the privacy URL
                // from the config.
                intent.putExtra("title", ResourceUtil.getStringId(mActivity, "yyj_sdk_registration_privacy"));
                intent.putExtra("url", SdkManager.getInstance().getConfigInfo().getPrivacyUrl());
                mActivity.startActivity(intent);
            }
        });
        saveScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only registerPanel is captured and saved, not the whole dialog; the success
                // toast follows straight after the call.
                AppUtils.saveScreenshot(mActivity, AppUtils.captureView(registerPanel));
                ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity, "yyj_sdk_save_screen_success"));

            }
        });

    }

    /**
     * Compares the clicked view's id with ids looked up by name on each click. Close only
     * dismisses, while back dismisses and then opens LoginActivity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceUtil.getId(mActivity, "iv_dismiss")) {
            dismissDialog();
        } else if (id == ResourceUtil.getId(mActivity, "iv_back")) {
            dismissDialog();
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }
}
