/*
 * A login panel that signs a user in with a phone number and an SMS verification code, shown
 * inside a LoginDialog. configViews binds every widget and wires its listeners. The send-code
 * button starts a 60-second countdown and asks the server for a code. The login button checks the
 * inputs and the agreement flag, then hides the parent dialog behind a LoginLoadingDialog and
 * calls SdkApi.phoneLogin. On success it copies cookies and user details into PrefsStore and,
 * after two seconds, finishes the activity and opens the account manager; on failure it restores
 * the parent dialog.
 */
package com.cy.yyjia.sdk.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.sdk.activity.WebViewActivity;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.bean.CookiesInfo;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.c.response.MessageResponseHandler;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.util.JsonUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each widget gets its own anonymous listener inside configViews rather than going through this
 * class's onClick.
 */
public class TelLoginDialogFragment extends BaseFragment implements View.OnClickListener{


    private EditText phoneInput, codeInput;
    private Button loginButton;
    private TextView sendCodeButton,agreementLink,privacyLink;
    private ImageView agreementCheck;
    /**
     * Starts false, so login is refused until the user taps the check icon at least once; the icon
     * listener is the only writer.
     */
    private boolean agreed;
    /**
     * A new instance is built on every login tap; the failure callback dismisses the one from the
     * latest tap.
     */
    private LoginLoadingDialog loadingDialog;
    /**
     * The hosting dialog, supplied through the constructor. It is hidden, not dismissed, while a
     * login request runs, so the failure path can show it again.
     */
    private LoginDialog loginDialog;

    private  int counter = 0;
    public TelLoginDialogFragment(LoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void attachView() {

    }

    @Override
    public int getLayoutResId() {
        // Looks up the layout id from its resource name at runtime instead of a compiled R
        // constant.
        return ResourceUtil.getLayoutId(mContext,"yyj_sdk_dialog_tel_login");
    }

    @Override
    public void configViews() {

        // Every view is found by resource-name lookup, so parentView must already hold the
        // inflated layout when configViews runs.
        phoneInput = (EditText)parentView.findViewById(ResourceUtil.getId(mActivity,"et_tel"));
        codeInput = (EditText)parentView.findViewById(ResourceUtil.getId(mActivity,"et_identifying_code"));
        sendCodeButton = (TextView)parentView.findViewById(ResourceUtil.getId(mActivity,"btn_send_code"));
        loginButton = (Button)parentView.findViewById(ResourceUtil.getId(mActivity,"btn_login"));
        agreementCheck = (ImageView)parentView.findViewById(ResourceUtil.getId(mActivity,"iv_read_agreement"));
        agreementLink = (TextView)parentView.findViewById(ResourceUtil.getId(mActivity,"tv_agreement"));
        privacyLink = (TextView)parentView.findViewById(ResourceUtil.getId(mActivity,"tv_privacy"));
        agreementCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and the icon together, so the icon always matches the value the
                // login check reads.
                if(agreed) {
                    agreementCheck.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_uncheck_new"));
                    agreed = false;
                } else {
                    agreementCheck.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_check_new"));
                    agreed = true;
                }
            }
        });
        agreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement URL is read from the SDK config at click time, not when the view
                // is set up.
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

        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the number's format is left to the server.
                if(TextUtils.isEmpty(phoneInput.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_phone_is_empty"));
                    return;
                }
                // The countdown starts before the request is sent, and neither callback touches
                // it, so the button stays locked for the full 60 seconds whether the request
                // succeeds or fails.
                LoadingDialog.startDialog(mActivity);
                countDownTimer.start();
                // The area code and the last argument are passed as empty strings; only the phone
                // number is sent.
                SdkApi.requestVerifyCode(mActivity, "", phoneInput.getText().toString(), "", new MessageResponseHandler() {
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

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order (phone, code, agreement), and the first failure
                // shows a toast and stops the login.
                if(TextUtils.isEmpty(phoneInput.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_phone_is_empty"));
                    return;
                }
                if(TextUtils.isEmpty(codeInput.getText().toString())) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_identifying_code_is_empty"));
                    return;
                }
                if(!agreed) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_please_consent_to_registration_agreement"));
                    return;
                }
                // Two indicators run at once: the global LoadingDialog spinner, which both
                // callbacks stop, and a LoginLoadingDialog labelled with the phone number.
                LoadingDialog.startDialog(mActivity);
                loadingDialog = new LoginLoadingDialog(phoneInput.getText().toString());
                // The switch-account action finishes the host activity and then logs the SDK out.
                loadingDialog.setSwitchAccountListener(new LoginLoadingDialog.SwitchAccountListener() {
                    @Override
                    public void switchAccount() {
                        mActivity.finish();
                        SdkManager.getInstance().logout();
                    }
                });
                loadingDialog.showDialog(mActivity);
                loginDialog.getDialog().hide();
                SdkApi.phoneLogin(mActivity, phoneInput.getText().toString(), codeInput.getText().toString(), new DataResponseHandler() {
                    @Override
                    public void onSuccess(String info) {
                        LoadingDialog.stopDialog();
                        try {
                            // The response must carry "cookies" and "userInfo" keys; if either is
                            // missing, getString throws and control goes to the catch block.
                            JSONObject object = new JSONObject(info);
                            String cookieStr = object.getString("cookies");
                            // The raw cookie JSON is stored, and the joined string built below is
                            // stored separately.
                            PrefsStore.setCookieStr(mActivity, cookieStr);
                            // Join all cookies as "name=value;&" and keep the auth cookie as session id
                            String cookie = "";
                            for(CookiesInfo item : JsonUtils.parseList(cookieStr, CookiesInfo.class)) {
                                if(item.getName().contains("auth")) {
                                    PrefsStore.setSessionId(mActivity, item.getValue());
                                }
                                // Example: cookies [{sid,a},{auth_token,b}] give
                                // "sid=a;&auth_token=b;&" with session id b. If several names
                                // contain "auth", the last one wins.
                                cookie += item.getName() + "=" + item.getValue()+";&";
                            }
                            PrefsStore.setCookies(mActivity, cookie);

                            // userInfo is read as a string and parsed a second time. Any of its
                            // five keys missing also lands in the catch block.
                            String userStr = object.getString("userInfo");
                            JSONObject userObject = new JSONObject(userStr);
                            String uid = userObject.getString("uid");
                            String realName = userObject.getString("realName");
                            String idCard = userObject.getString("idCard");
                            String age = userObject.getString("age");
                            String telphone = userObject.getString("telphone");
                            // The typed phone number becomes the stored user name, and the
                            // password is cleared because this login uses none.
                            PrefsStore.setUid(mActivity, uid);
                            PrefsStore.setUserName(mActivity, phoneInput.getText().toString());
                            PrefsStore.setPassword(mActivity, "");

                            PrefsStore.setLoggedIn(mActivity, true);
                            PrefsStore.setThirdLogin(mActivity, false);
                            PrefsStore.saveLoginUser(mActivity, phoneInput.getText().toString(), "");
                            // The phone-bound and real-name flags are keyed by the user name read
                            // back from PrefsStore, so these calls must stay after setUserName
                            // above.
                            if(TextUtils.isEmpty(telphone)) {
                                PrefsStore.setPhoneBound(mActivity, false, PrefsStore.getUserName(mActivity));
                            } else {
                                PrefsStore.setPhoneBound(mActivity, true, PrefsStore.getUserName(mActivity));
                            }
                            if(TextUtils.isEmpty(idCard)) {
                                PrefsStore.setRealNameAuthenticated(mActivity, false, PrefsStore.getUserName(mActivity));
                            } else {
                                PrefsStore.setRealNameAuthenticated(mActivity, true, PrefsStore.getUserName(mActivity));
                            }
                            // The real name, ID card and age are stored even when empty, under the
                            // same user-name key.
                            PrefsStore.setAuthRealName(mActivity, realName, PrefsStore.getUserName(mActivity));
                            PrefsStore.setAuthIdCard(mActivity, idCard, PrefsStore.getUserName(mActivity));
                            PrefsStore.setAuthAge(mActivity, age, PrefsStore.getUserName(mActivity));
                            SdkCenter.getInstance().floatEnabled = true;
                            // new Handler() binds to the looper of the thread running this
                            // callback. After 2000 ms the activity is finished and the account
                            // manager is shown.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mActivity.finish();
                                    SdkCenter.getInstance().showAccountManager();
                                }
                            }, 2000);

                        } catch (JSONException e) {
                            // A parse error ends the flow: the spinner was already stopped on
                            // entry, the activity is finished, and e.toString() goes to the login
                            // listener's onError.
                            e.printStackTrace();
                            mActivity.finish();
                            SdkCenter.getInstance().getLoginListener().onError(e.toString());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message, Exception e) {
                        // Failure undoes the login UI: it toasts the server message, stops both
                        // indicators and shows the parent dialog again so the user can retry.
                        ToastUtils2.show(mActivity, message);
                        LoadingDialog.stopDialog();
                        loadingDialog.dismissDialog();
                        loginDialog.getDialog().show();
                    }
                });
            }
        });

        phoneInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter on key-up toggles the soft keyboard away and returns true to consume the
                // key; every other key is left for the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == keyEvent.ACTION_UP) {
                    ((InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initDatas() {

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Counts 60000 ms in 1000 ms ticks. The field is built with the object, but it only touches
     * sendCodeButton when started, and it is started only from the listener that configViews
     * installs.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {

        @Override
        public void onTick(long l) {
            // Integer division drops the fraction: l = 58400 shows "58", and the button stays
            // disabled on every tick.
            sendCodeButton.setText((int) (l/1000) +"");
            sendCodeButton.setEnabled(false);
        }
        @Override
        public void onFinish() {
            // On finish the button is enabled again and its label goes back to the get-code
            // string.
            sendCodeButton.setEnabled(true);
            sendCodeButton.setText(ResourceUtil.getString(mActivity,"yyj_sdk_get_code"));
        }
    };

}
