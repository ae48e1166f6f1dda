/*
 * A dialog that registers an account from a phone number, an SMS code and a password. initView
 * binds the views and loads the area-code list from the SDK config. The chosen code is written
 * into areaText, and that label is what the send-code request reads back. The register button
 * checks each input and the agreement flag, then calls SdkApi.userRegister with the phone register
 * type. On success it saves the credentials and opens LoginActivity; the back icon also returns
 * there, and a link switches to CommonRegisterDialog. The code countdown is cancelled in
 * onDestroy.
 */
package com.cy.yyjia.sdk.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.yyjia.sdk.activity.LoginActivity;
import com.cy.yyjia.sdk.activity.WebViewActivity;
import com.cy.yyjia.sdk.adapter.MobileAreaAdapter;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.config.Constants;
import com.cy.yyjia.sdk.bean.MobileArea;
import com.cy.yyjia.sdk.c.response.MessageResponseHandler;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

import java.util.List;

public class TelRegisterDialog extends BaseDialog {
    private TextView titleText, areaText,agreementLink,privacyLink,commonRegisterLink;
    private ImageView backIcon, dismissIcon, areaIcon, agreementIcon;
    private EditText phoneInput, codeInput, passwordInput;
    private Button sendCodeButton, registerButton;
    private ListView areaList;
    /**
     * Area list from the SDK config; it may be null or empty, in which case initView falls back to
     * a fixed code string and sets no adapter.
     */
    private List<MobileArea> areaItems;
    /**
     * Index into areaItems. It starts at 0 so the first area is the default, and only a list-item
     * click changes it.
     */
    private int selectedArea = 0;
    /**
     * False until the user taps the agreement icon; the register button refuses to proceed while
     * it is false.
     */
    private boolean agreed;


    @Override
    protected String inflateLayoutName() {
        // Resource name of this dialog's layout; the view ids looked up in initView must exist in
        // it.
        return "yyj_sdk_dialog_tel_register";
    }

    @Override
    protected void initView(View view) {
        backIcon = (ImageView)view.findViewById(ResourceUtil.getId(mActivity,"iv_back"));
        dismissIcon = (ImageView)view.findViewById(ResourceUtil.getId(mActivity,"iv_dismiss"));
        titleText = (TextView)view.findViewById(ResourceUtil.getId(mActivity,"tv_title"));
        phoneInput = (EditText)view.findViewById(ResourceUtil.getId(mActivity,"et_tel"));
        codeInput = (EditText)view.findViewById(ResourceUtil.getId(mActivity,"et_identifying_code"));
        passwordInput = (EditText)view.findViewById(ResourceUtil.getId(mActivity,"et_password"));
        sendCodeButton = (Button)view.findViewById(ResourceUtil.getId(mActivity,"btn_send_code"));
        registerButton = (Button)view.findViewById(ResourceUtil.getId(mActivity,"btn_register"));
        areaList = (ListView)view.findViewById(ResourceUtil.getId(mActivity,"lv_area_list"));
        areaIcon = (ImageView)view.findViewById(ResourceUtil.getId(mActivity,"iv_area"));
        areaText = (TextView)view.findViewById(ResourceUtil.getId(mActivity,"tv_area"));
        agreementIcon = (ImageView)view.findViewById(ResourceUtil.getId(mActivity,"iv_read_agreement"));
        agreementLink = (TextView)view.findViewById(ResourceUtil.getId(mActivity,"tv_agreement"));
        privacyLink = (TextView)view.findViewById(ResourceUtil.getId(mActivity,"tv_privacy"));
        commonRegisterLink = (TextView)view.findViewById(ResourceUtil.getId(mActivity,"tv_change_common_register"));
        // The area list is read once, when the view is built.
        areaItems = SdkManager.getInstance().getConfigInfo().getMobileAreas();
        if(areaItems != null && areaItems.size() > 0) {
            // Shows the default area with a plus sign, for example area code 86 shows "+86".
            areaText.setText("+" + areaItems.get(selectedArea).getAreaCode());
            areaList.setAdapter(new MobileAreaAdapter(mActivity, areaItems));
            areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking an area updates the label and the stored index, then collapses the
                    // list.
                    areaText.setText("+" + areaItems.get(position).getAreaCode());
                    selectedArea = position;
                    areaList.setVisibility(View.GONE);
                }
            });
        } else {
            // With no configured areas the label uses a string resource, and the list keeps no
            // adapter.
            areaText.setText("+" + ResourceUtil.getString(mActivity,"yyj_sdk_phone_code_86"));
        }

        areaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area icon toggles the list between visible and gone.
                if(areaList.getVisibility() == View.VISIBLE) {
                    areaList.setVisibility(View.GONE);
                } else {
                    areaList.setVisibility(View.VISIBLE);
                }
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this dialog and starts LoginActivity, going back to the login
                // screen.
                dismissDialog();
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            }
        });
        agreementIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Flips the flag and the icon together, so the icon always shows the value the
              // register check reads.
              if(agreed) {
                  agreementIcon.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_uncheck"));
                  agreed = false;
              } else {
                  agreementIcon.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_check"));
                  agreed = true;
              }
            }
        });
        agreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement URL is read from the SDK config at click time.
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("title",ResourceUtil.getString(mActivity, "yyj_sdk_registration_agreement"));
                intent.putExtra("url",  SdkManager.getInstance().getConfigInfo().getAgreement());
                mActivity.startActivity(intent);
            }
        });
        privacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("title",ResourceUtil.getString(mActivity, "yyj_sdk_registration_privacy"));
                intent.putExtra("url",  SdkManager.getInstance().getConfigInfo().getPrivacyUrl());
                mActivity.startActivity(intent);
            }
        });
        commonRegisterLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Closes this dialog and opens the non-phone CommonRegisterDialog in its place.
               dismissDialog();
               new CommonRegisterDialog().showDialog(mActivity);
            }
        });

        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; the number's format is left to the server.
                if(TextUtils.isEmpty(phoneInput.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_phone_is_empty"));
                    return;
                }
                LoadingDialog.startDialog(mActivity);
                // The countdown starts before the request, and neither callback resets it, so the
                // button stays locked for 60 seconds either way.
                countDownTimer.start();
                // The area code comes from the label text with "+" removed, for example "+86"
                // becomes "86", so the label, not selectedArea, decides what is sent.
                SdkApi.requestVerifyCode(mActivity, areaText.getText().toString().replace("+", ""),
                        phoneInput.getText().toString(), "", new MessageResponseHandler() {
                    @Override
                    public void onSuccess(String message) {
                        ToastUtils2.show(mActivity, message);
                        LoadingDialog.stopDialog();
                    }

                    @Override
                    public void onFailure(int code, String message, Exception e) {
                        ToastUtils2.show(mActivity, message);
                        LoadingDialog.stopDialog();
                    }
                });
            }
        });

        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (phone, code, password rule, agreement), and the first
                // failure shows a toast and returns.
                if(TextUtils.isEmpty(phoneInput.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_phone_is_empty"));
                    return;
                }
                if(TextUtils.isEmpty(codeInput.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_identifying_code_is_empty"));
                    return;
                }
                // Password rules live in AppUtils.isValidPassword; one toast message covers every
                // way it can fail.
                if(!AppUtils.isValidPassword(passwordInput.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_password_input_tip"));
                    return;
                }
                if(!agreed) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_please_consent_to_registration_agreement"));
                    return;
                }

                LoadingDialog.startDialog(mActivity);
                // The phone number is passed as the account name, with Constants.REGISTER_TYPE_TEL
                // and two empty trailing strings.
                SdkApi.userRegister(mActivity, phoneInput.getText().toString(), passwordInput.getText().toString(),
                        codeInput.getText().toString(), Constants.REGISTER_TYPE_TEL, "", "", new DataResponseHandler() {
                    @Override
                    public void onSuccess(String message) {
                        // The phone number and password are saved to PrefsStore before
                        // LoginActivity opens.
                        PrefsStore.setUserName(mActivity, phoneInput.getText().toString());
                        PrefsStore.setPassword(mActivity, passwordInput.getText().toString());
                        ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_register_success"));
                        // On success the dialog is dismissed, then the spinner is stopped, then
                        // LoginActivity is started.
                        dismissDialog();
                        LoadingDialog.stopDialog();
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }

                    @Override
                    public void onFailure(int code, String message, Exception e) {
                        // On failure the dialog stays open with the user's input kept, so they can
                        // correct it and retry.
                        ToastUtils2.show(mActivity, message);
                        LoadingDialog.stopDialog();
                    }
                });
            }
        });

        phoneInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter on key-up toggles the soft keyboard away and consumes the key; any other
                // key passes through.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == keyEvent.ACTION_UP) {
                    ((InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any running countdown, so no tick touches sendCodeButton after the
        // dialog is destroyed.
        countDownTimer.cancel();
    }

    /**
     * Counts 60000 ms in 1000 ms ticks; while it runs, the button shows the whole seconds left.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {

        @Override
        public void onTick(long l) {
            // l = 42700 shows "42"; the button is disabled again on every tick.
            sendCodeButton.setText((int) (l/1000) +"");
            sendCodeButton.setEnabled(false);
        }
        @Override
        public void onFinish() {
            sendCodeButton.setEnabled(true);
            // The button's label goes back to the get-code string when the countdown ends.
            sendCodeButton.setText(ResourceUtil.getString(mActivity,"yyj_sdk_get_code"));
        }
    };


    /**
     * Only passes the call to the superclass; all setup happens in initView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
