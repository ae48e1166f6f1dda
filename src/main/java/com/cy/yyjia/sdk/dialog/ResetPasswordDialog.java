/*
 * Lets a user reset their password by phone: they pick a dialing area code, request an SMS
 * verification code, then submit that code with a new password. The area list comes from the SDK
 * config, and the chosen code is kept only as the area text view's label with a leading "+". Both
 * network requests strip that "+" back off before sending. Requesting a code starts a 60-second
 * countdown that keeps the send button disabled, and onDestroy cancels it. A successful reset
 * closes the dialog, finishes the host activity and reopens login; back returns to LoginActivity,
 * while close only finishes the activity.
 */
package com.cy.yyjia.sdk.dialog;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.yyjia.sdk.adapter.MobileAreaAdapter;
import com.cy.yyjia.sdk.activity.LoginActivity;
import com.cy.yyjia.sdk.activity.WebViewActivity;
import com.cy.yyjia.sdk.bean.MobileArea;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.c.response.MessageResponseHandler;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

import java.util.List;

public class ResetPasswordDialog extends BaseDialog {
    private EditText codeEdit;
    private EditText passwordEdit;
    private EditText phoneEdit;
    private TextView areaCodeText, contactText;
    private ListView areaListView;
    private ImageView areaArrowView;
    private List<MobileArea> areaList;
    private Button saveButton, sendCodeButton;
    /**
     * Position in areaList of the chosen area. It starts at 0 so the first configured area is
     * shown by default, and only a list click changes it.
     */
    private int selectedAreaIndex = 0;
    /**
     * Runs for 60000 ms and ticks every 1000 ms. With 42500 ms left, integer division gives 42, so
     * the button reads "42s".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setText((int) (millisUntilFinished / 1000) + "s");
            // Setting this on every tick keeps the button disabled for the whole countdown.
            sendCodeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            sendCodeButton.setEnabled(true);
            // Puts the normal label back from the string resource once the countdown ends.
            sendCodeButton.setText(ResourceUtil.getString(mActivity, "yyj_sdk_get_code"));
        }
    };

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_reset_password";
    }

    @Override
    protected void initView(View view) {
        ImageView backView = (ImageView) view.findViewById(ResourceUtil.getId(mActivity, "iv_back"));
        ImageView closeView = (ImageView) view.findViewById(ResourceUtil.getId(mActivity, "iv_dismiss"));
        codeEdit = (EditText) view.findViewById(ResourceUtil.getId(mActivity, "et_identifying_code"));
        passwordEdit = (EditText) view.findViewById(ResourceUtil.getId(mActivity, "et_password"));
        phoneEdit = (EditText) view.findViewById(ResourceUtil.getId(mActivity, "et_tel"));
        areaCodeText = (TextView) view.findViewById(ResourceUtil.getId(mActivity, "tv_area"));
        areaListView = (ListView) view.findViewById(ResourceUtil.getId(mActivity, "lv_area_list"));
        areaArrowView = (ImageView) view.findViewById(ResourceUtil.getId(mActivity, "iv_area"));
        contactText = (TextView) view.findViewById(ResourceUtil.getId(mActivity, "tv_contact"));
        saveButton = (Button) view.findViewById(ResourceUtil.getId(mActivity, "btn_save"));
        sendCodeButton = (Button) view.findViewById(ResourceUtil.getId(mActivity, "btn_send_code"));

        // The configured list may be null or empty. In that case the fallback code is shown and
        // the dropdown never gets an adapter.
        areaList = SdkManager.getInstance().getConfigInfo().getMobileAreas();
        if (areaList != null && areaList.size() > 0) {
            // Shows the code with a "+" prefix, e.g. area code 86 becomes "+86". The requests
            // later recover "86" with replace("+", "").
            areaCodeText.setText("+" + areaList.get(selectedAreaIndex).getAreaCode());
            areaListView.setAdapter(new MobileAreaAdapter(mActivity, areaList));
            areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    areaCodeText.setText("+" + areaList.get(position).getAreaCode());
                    selectedAreaIndex = position;
                    // Collapses the dropdown once an area is picked.
                    areaListView.setVisibility(View.GONE);
                }
            });
        } else {
            // The fallback label also carries "+", so the same replace call yields the bare code.
            areaCodeText.setText("+" + ResourceUtil.getString(mActivity, "yyj_sdk_phone_code_86"));
        }

        contactText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("title", ResourceUtil.getString(mActivity, "yyj_sdk_customer_service"));
                // The service URL is read from config at click time, not when the view is set up.
                intent.putExtra("url", SdkManager.getInstance().getConfigInfo().getContactInfo().getServiceUrl());
                mActivity.startActivity(intent);
            }
        });
        areaArrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow toggles the dropdown between shown and hidden.
                if (areaListView.getVisibility() == View.VISIBLE) {
                    areaListView.setVisibility(View.GONE);
                } else {
                    areaListView.setVisibility(View.VISIBLE);
                }
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to the login screen, while close below finishes the host activity
                // instead.
                dismissDialog();
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                mActivity.finish();
            }
        });
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendIdentifyingCode();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: phone, code, empty password, then password format. The
                // first failure shows its toast and stops. Only emptiness is tested here, so a
                // phone made only of spaces passes.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_phone_is_empty"));
                    return;
                }
                if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_identifying_code_is_empty"));
                    return;
                }
                if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_input_new_password"));
                    return;
                }
                if (!AppUtils.isValidPassword(passwordEdit.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_password_input_tip"));
                    return;
                }
                // The loading indicator is stopped in both callbacks, so it clears whether the
                // request succeeds or fails.
                LoadingDialog.startDialog(mActivity);
                // The area code is sent without "+" and the phone is trimmed. The password and
                // code are sent exactly as typed.
                SdkApi.resetPassword(mActivity, areaCodeText.getText().toString().replace("+", ""), phoneEdit.getText().toString().trim(), passwordEdit.getText().toString(), codeEdit.getText().toString(), new DataResponseHandler() {
                    @Override
                    public void onSuccess(String data) {
                        // Closes the dialog and its activity, opens login again, then shows the
                        // success toast.
                        dismissDialog();
                        mActivity.finish();
                        SdkCenter.getInstance().openLogin();
                        LoadingDialog.stopDialog();
                        ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_reset_password_success"));
                    }
                    @Override
                    public void onFailure(int statusCode, String msg, Exception e) {
                        // The failure message is shown as received, and the form stays open for
                        // another try.
                        ToastUtils2.show(mActivity, msg);
                        LoadingDialog.stopDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the button after the dialog is destroyed.
        countDownTimer.cancel();
    }

    private void sendIdentifyingCode() {
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_phone_is_empty"));
            return;
        }
        // Only an empty phone is rejected before sending.
        LoadingDialog.startDialog(mActivity);
        // The countdown starts as soon as the request is made. A failed send does not reset it, so
        // the user waits out the full 60 s.
        countDownTimer.start();
        // Uses the same "+"-stripped area code as the reset request, with "lostPasswd" as the
        // purpose argument.
        SdkApi.requestVerifyCode(mActivity, areaCodeText.getText().toString().replace("+", ""), phoneEdit.getText().toString(), "lostPasswd", new MessageResponseHandler() {
            @Override
            public void onSuccess(String msg) {
                ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_send_identifying_code_success"));
                LoadingDialog.stopDialog();
            }

            @Override
            public void onFailure(int statusCode, String msg, Exception e) {
                ToastUtils2.show(mActivity, msg);
                LoadingDialog.stopDialog();
            }
        });
    }
}
