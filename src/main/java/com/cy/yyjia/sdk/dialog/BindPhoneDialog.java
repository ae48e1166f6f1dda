/*
 * Lets the signed-in user bind a phone number by first requesting a verification code and then
 * submitting the code with the number. initView finds the views, shows the close icon only when
 * the SDK config style is "tips", and wires the send, complete and close buttons. Sending a code
 * starts a 60-second countdown that keeps the send button disabled. Both network calls show the
 * shared loading dialog and stop it in their response handlers. A successful bind records the
 * bound state in PrefsStore and closes the dialog; the countdown is cancelled in onDestroy.
 */
package com.cy.yyjia.sdk.dialog;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.c.response.MessageResponseHandler;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

public class BindPhoneDialog extends BaseDialog {
    private ImageView dismissView;
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button sendCodeButton;
    private Button completeButton;
    private int dialogWidth = 350;
    private int dialogHeight = 270;
    /**
     * Counts down 60 s in 1 s ticks, showing the whole seconds left; for example, 59400 ms left
     * gives 59400/1000 = 59 and the text "59s". start is only called from the send button's click,
     * after initView has set the button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {//第一个参数为总时长，第二个为时间间隔
        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeButton.setText((int) (millisUntilFinished / 1000) + "s");
            sendCodeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores the string resource looked up by name through
            // ResourceUtil.
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(ResourceUtil.getStringId(mActivity,"yyj_sdk_get_code"));
        }
    };

    @Override
    protected String inflateLayoutName() {
        return "yyj_sdk_dialog_bind_phone";
    }

    @Override
    protected void initView(View v) {
        dismissView = v.findViewById(ResourceUtil.getId(mActivity, "iv_dismiss"));
        phoneEdit = v.findViewById(ResourceUtil.getId(mActivity, "et_tel"));
        codeEdit = v.findViewById(ResourceUtil.getId(mActivity, "et_identifying_code"));
        sendCodeButton = v.findViewById(ResourceUtil.getId(mActivity, "btn_send_code"));
        completeButton = v.findViewById(ResourceUtil.getId(mActivity, "btn_verification_complete"));
        // Only "tips" shows the close icon; "auto", "normal" and any other value hide it.
        // INVISIBLE, unlike GONE, keeps its space in the layout. A null style would throw a
        // NullPointerException in this string switch.
        switch (SdkCenter.getInstance().getSdkConfig().getStyle()) {
            case "auto":
                dismissView.setVisibility(View.INVISIBLE);
                break;
            case "normal":
                dismissView.setVisibility(View.INVISIBLE);
                break;
            case "tips":
                dismissView.setVisibility(View.VISIBLE);
                break;
            default:
                dismissView.setVisibility(View.INVISIBLE);
        }
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerificationCode();
            }
        });
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from updating the button after the dialog is
        // destroyed.
        countDownTimer.cancel();
    }

    /**
     * 发送手机验证码请求
     */
    private void sendVerificationCode() {
        // Only emptiness is checked; the number is sent as typed, with "+86" as the country code.
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity,"yyj_sdk_phone_is_empty"));
            return;
        }
        LoadingDialog.startDialog(mActivity);
        // The countdown starts as soon as the request is sent, before any response, and keeps
        // running whatever the result.
        countDownTimer.start();
        // Both outcomes show the server's message and stop the loading dialog.
        SdkApi.requestVerifyCode(mActivity, "+86", phoneEdit.getText().toString(), "code", new MessageResponseHandler() {
            @Override
            public void onSuccess(String message) {
                ToastUtils2.show(mActivity, message);
                LoadingDialog.stopDialog();
            }

            @Override
            public void onFailure(int statusCode, String message, Exception e) {
                ToastUtils2.show(mActivity, message);
                LoadingDialog.stopDialog();
            }
        });
    }

    /**
     * 绑定手机请求
     */
    private void bindPhone() {
        // Phone and code must both be non-empty before the loading dialog is shown.
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity,"yyj_sdk_phone_is_empty"));
            return;
        }
        if (TextUtils.isEmpty(codeEdit.getText().toString())) {
            ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity,"yyj_sdk_identifying_code_is_empty"));
            return;
        }
        LoadingDialog.startDialog(mActivity);
        // Sends the stored uid, the number, the code and the country code "86", which here has no
        // plus sign, unlike the "+86" used when requesting the code.
        SdkApi.changePhoneBinding(mActivity, PrefsStore.getUid(mActivity), phoneEdit.getText().toString(), "86", codeEdit.getText().toString(), "false", new DataResponseHandler() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.stopDialog();
                // Stores the bound flag together with the user name currently kept in PrefsStore.
                PrefsStore.setPhoneBound(mActivity, true, PrefsStore.getUserName(mActivity));
                ToastUtils2.show(mActivity, ResourceUtil.getStringId(mActivity,"yyj_sdk_binding_successful"));
                dismissDialog();
            }

            @Override
            public void onFailure(int statusCode, String message, Exception e) {
                // On failure the dialog stays open with its input kept, so the user can try again.
                LoadingDialog.stopDialog();
                ToastUtils2.show(mActivity, message);
            }
        });
    }


    /**
     * Only calls super, so the base class's non-cancelable, transparent and undimmed settings
     * apply unchanged.
     */
    @Override
    public void onResume(){
        super.onResume();
    }
}
