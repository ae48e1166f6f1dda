/*
 * One-tap registration screen built on BaseFragment. configViews requests the SDK config to
 * prefill a suggested account name and sets the password according to a config switch. It also
 * wires an agreement toggle and two links that open WebViewActivity. The register button validates
 * the input and the agreed flag, then calls SdkApi.userLogin with "quickreg". On success it stores
 * the returned cookies and user info in PrefsStore, enables the float, and after two seconds
 * finishes the host activity and shows the account manager. A JSON error instead finishes the
 * activity and reports to the login listener.
 */
package com.cy.yyjia.sdk.dialog;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.sdk.activity.WebViewActivity;
import com.cy.yyjia.sdk.api.InitInfoParser;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.bean.CookiesInfo;
import com.cy.yyjia.sdk.bean.SdkInitInfo;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.util.JsonUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;
import com.cy.yyjia.sdk.util.AppUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickRegisterDialog extends BaseFragment implements View.OnClickListener{
    private EditText accountInput;
    private EditText passwordInput;
    private Button registerButton;
    private ImageView agreementCheckBox;
    private TextView agreementText;
    private TextView privacyText;
    /**
     * Starts false, is flipped only by the agreement icon's click, and must be true before
     * registering.
     */
    private boolean agreed;
    /**
     * Stays null until the config request succeeds; it is used only to prefill the account field.
     */
    private SdkInitInfo initInfo;

    @Override
    public void attachView() {

    }

    @Override
    public int getLayoutResId() {
        return ResourceUtil.getLayout(mContext, "yyj_sdk_dialog_quick_register");
    }

    @Override
    public void configViews() {
        accountInput = parentView.findViewById(ResourceUtil.getId(mActivity, "et_account"));
        passwordInput = parentView.findViewById(ResourceUtil.getId(mActivity, "et_password"));
        registerButton = parentView.findViewById(ResourceUtil.getId(mActivity, "btn_register"));
        agreementCheckBox = parentView.findViewById(ResourceUtil.getId(mActivity, "iv_read_agreement"));
        agreementText = parentView.findViewById(ResourceUtil.getId(mActivity, "tv_agreement"));
        privacyText = parentView.findViewById(ResourceUtil.getId(mActivity, "tv_privacy"));
        // Both callbacks stop the loading dialog, so it stays up until the config request answers
        // either way.
        LoadingDialog.startDialog(mActivity);
        SdkApi.requestConfig(mActivity, new DataResponseHandler() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.stopDialog();
                // The suggested user name comes from the parsed config's account info; the cursor
                // then moves to its end, so typing appends to it.
                initInfo = InitInfoParser.parseInitInfo(json);
                String username= initInfo.getAccountInfo().getUserName();
                accountInput.setText(username);
                accountInput.setSelection(accountInput.getText().length());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, Exception e) {
                LoadingDialog.stopDialog();
            }
        });
        // Compared case-sensitively with "yes"; any other value leaves the password empty for the
        // user to type.
        if (SdkManager.getInstance().getConfigInfo().getDefaultPasswordSwitch().equals("yes")) {

            passwordInput.setText("123456");
        }
        else {
            passwordInput.setText("");
        }
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, each with its own toast:
                // account format through AppUtils.isStrongPassword, then empty password, then
                // password format, then agreement. For example, a valid account with an empty
                // password shows only the input-password tip.
                if (!AppUtils.isStrongPassword(accountInput.getText().toString() )) {
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_common_account_input_tip"));
                    return;
                }else if(TextUtils.isEmpty(passwordInput.getText().toString())){
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_input_password"));
                    return;
                }else if(!AppUtils.isValidPassword(passwordInput.getText().toString())){
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_password_input_tip"));
                    return;
                }else if(!agreed){
                    ToastUtils2.show(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_please_consent_to_registration_agreement"));
                    return;
                }
                // Stopped again in both callbacks; onFailure also toasts the server's message and
                // leaves the screen open.
                LoadingDialog.startDialog(mActivity);
                SdkApi.userLogin(mActivity, accountInput.getText().toString(), passwordInput.getText().toString(), "quickreg", "", "", "", "", "", new DataResponseHandler() {
                    @Override
                    public void onSuccess(String string) {
                        LoadingDialog.stopDialog();
                        try {
                            JSONObject data = new JSONObject(string);
                            // 构建Cookie字符串
                            String cookiesStr = data.getString("cookies");
                            PrefsStore.setCookieStr(mActivity, cookiesStr);
                            List<CookiesInfo> cookiesInfos = (List<CookiesInfo>) JsonUtils.fromJsonList(cookiesStr, CookiesInfo.class);

                            String cookies = "";
                            // Each cookie is appended as name=value;& so cookies a=1 and b=2 give
                            // "a=1;&b=2;&". Any cookie whose name contains "auth" is also saved as
                            // the session id, and the last such cookie wins.
                            for(CookiesInfo cookiesInfo : cookiesInfos){
                                if(cookiesInfo.getName().contains("auth")){
                                    PrefsStore.setSessionId(mActivity, cookiesInfo.getValue());
                                }
                                cookies += cookiesInfo.getName()+"="+cookiesInfo.getValue()+";&";
                            }
                            // PayWayDialog later reads PrefsStore.getCookies before loading the
                            // pay page.
                            PrefsStore.setCookies(mActivity, cookies);

                            // userInfo is a JSON string nested in the response, hence the second
                            // parse. getString throws JSONException when any of the five keys is
                            // missing, which lands in the catch below.
                            String userInfoStr = data.getString("userInfo");
                            JSONObject userInfo  = new JSONObject(userInfoStr);
                            String uid = userInfo.getString("uid");
                            String realName = userInfo.getString("realName");
                            String idCard = userInfo.getString("idCard");
                            String age = userInfo.getString("age");
                            String telphone = userInfo.getString("telphone");
                            PrefsStore.setUid(mActivity, uid);
                            // The saved user name and password come from the input fields, not
                            // from the response.
                            PrefsStore.setUserName(mActivity, accountInput.getText().toString());
                            PrefsStore.setPassword(mActivity, passwordInput.getText().toString());
                            PrefsStore.setLoggedIn(mActivity, true);
                            PrefsStore.setThirdLogin(mActivity, false);
                            PrefsStore.saveLoginUser(mActivity, accountInput.getText().toString(), passwordInput.getText().toString());
                            // The phone and real-name flags are each passed the user name saved
                            // just above; an empty telphone or idCard stores false.
                            if(TextUtils.isEmpty(telphone)){
                                PrefsStore.setPhoneBound(mActivity, false, PrefsStore.getUserName(mActivity));
                            }else{
                                PrefsStore.setPhoneBound(mActivity, true, PrefsStore.getUserName(mActivity));
                            }

                            if(TextUtils.isEmpty(idCard)){
                                PrefsStore.setRealNameAuthenticated(mActivity, false, PrefsStore.getUserName(mActivity));
                            }else{
                                PrefsStore.setRealNameAuthenticated(mActivity, true, PrefsStore.getUserName(mActivity));
                            }
                            PrefsStore.setAuthRealName(mActivity, realName, PrefsStore.getUserName(mActivity));
                            PrefsStore.setAuthIdCard(mActivity, idCard, PrefsStore.getUserName(mActivity));
                            PrefsStore.setAuthAge(mActivity, age, PrefsStore.getUserName(mActivity));

                            SdkCenter.getInstance().floatEnabled = true;
                            // new Handler() binds to the calling thread's looper, so this callback
                            // needs a looper thread such as the main thread. After 2000 ms it
                            // finishes the host activity and then opens the account manager, with
                            // floatEnabled already true.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    mActivity.finish();

                                    // 登录成功
                                    SdkCenter.getInstance().showAccountManager();
                                }
                            }, 2000);
                        } catch (JSONException e) {
                            // Malformed JSON or a missing key ends here: the host activity is
                            // finished and the login listener gets the exception text. Values
                            // stored before the failure are kept.
                            e.printStackTrace();
                            mActivity.finish();
                            // 登录失败
                            SdkCenter.getInstance().getLoginListener().onError(e.toString());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Exception e) {
                        ToastUtils2.show(mActivity, errorMsg);
                        LoadingDialog.stopDialog();
                    }
                });
            }

        });
        agreementCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips agreed and swaps the icon to match; the first tap checks the box, since
                // agreed starts false.
                if(agreed){
                    agreementCheckBox.setImageResource(ResourceUtil.getDrawable(mActivity, "yyj_sdk_ic_uncheck_new"));
                    agreed=false;
                }else{
                    agreementCheckBox.setImageResource(ResourceUtil.getDrawable(mActivity, "yyj_sdk_ic_check_new"));
                    agreed=true;
                }
            }
        });

        agreementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both links open WebViewActivity with a title string and a URL from SdkManager's
                // config, not from initInfo.
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("title", ResourceUtil.getString(mActivity, "yyj_sdk_registration_agreement"));
                intent.putExtra("url", SdkManager.getInstance().getConfigInfo().getAgreement());
                mActivity.startActivity(intent);
            }
        });

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("title", ResourceUtil.getString(mActivity, "yyj_sdk_registration_privacy"));
                intent.putExtra("url", SdkManager.getInstance().getConfigInfo().getPrivacyUrl());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onClick(View view) {

    }
}
