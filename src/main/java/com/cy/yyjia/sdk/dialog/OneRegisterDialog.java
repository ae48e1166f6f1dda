/*
 * One-tap registration dialog. On creation it fetches the server config to prefill a suggested
 * user name, and it fills the password with a default when the global config's default-password
 * switch reads "yes". The user must tick the agreement toggle before a registration is sent, and
 * the agreement and privacy links open their URLs in WebViewActivity. The save button captures the
 * one-key panel as an image. A successful registration stores the name and password in PrefsStore,
 * clears the third-party-login flag, finishes the host activity and reopens login through
 * SdkCenter.
 */
package com.cy.yyjia.sdk.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.yyjia.sdk.activity.LoginActivity;
import com.cy.yyjia.sdk.activity.WebViewActivity;
import com.cy.yyjia.sdk.api.InitInfoParser;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.config.Constants;
import com.cy.yyjia.sdk.bean.SdkInitInfo;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

/**
 * 一键注册对话框
 * 
 */
public class OneRegisterDialog extends BaseDialog {
	/**
	 * Parsed from the config response in initView; stays null until that request succeeds.
	 */
	private SdkInitInfo initInfo;

	private ImageView backView,agreementCheck;
	private TextView titleView,agreementLink,
			privacyLink;
	private EditText userNameEdit, passwordEdit;
	private Button registerButton, saveScreenButton;
	private LinearLayout onekeyPanel;
	
	/**
	 * Agreement consent, false on each new dialog; the checkbox image toggles it and the register
	 * button checks it.
	 */
	private boolean agreed;

	@Override
	protected String inflateLayoutName() {
		return "yyj_sdk_dialog_one_key_register";
	}

	@Override
	protected void initView(View v) {
		backView = (ImageView) v.findViewById(ResourceUtil.getId(mActivity, "iv_back"));
		titleView = (TextView) v.findViewById(ResourceUtil.getId(mActivity, "tv_title"));
		userNameEdit = (EditText) v.findViewById(ResourceUtil.getId(mActivity, "et_user_name"));
		passwordEdit = (EditText) v.findViewById(ResourceUtil.getId(mActivity, "et_password"));
		registerButton = (Button) v.findViewById(ResourceUtil.getId(mActivity, "btn_register"));
		saveScreenButton = (Button) v.findViewById(ResourceUtil.getId(mActivity, "btn_save_screen"));
		onekeyPanel = (LinearLayout) v.findViewById(ResourceUtil.getId(mActivity, "ll_onekey_panel"));
		agreementCheck = (ImageView) v.findViewById(ResourceUtil.getId(mActivity, "iv_read_agreement"));
		agreementLink = (TextView) v.findViewById(ResourceUtil.getId(mActivity, "tv_agreement"));
		privacyLink = (TextView) v.findViewById(ResourceUtil.getId(mActivity, "tv_privacy"));
		// The loading dialog starts before the config request and both callbacks stop it.
		LoadingDialog.startDialog(mActivity);
		SdkApi.requestConfig(mActivity, new DataResponseHandler() {
			@Override
			public void onSuccess(String data) {
				LoadingDialog.stopDialog();
				initInfo = InitInfoParser.parseInitInfo(data);
				// The suggested name comes from the account info inside the parsed config, and the
				// cursor moves to its end so the user can edit it at once. If the request fails,
				// the field stays empty and the user must type a name.
				String userName = initInfo.getAccountInfo().getUserName();
				userNameEdit.setText(userName);
				userNameEdit.setSelection(userNameEdit.getText().length());
			}

			@Override
			public void onFailure(int errorCode, String msg, Exception exception) {
				LoadingDialog.stopDialog();
			}
		});
		// 设置默认密码
		if(SdkManager.getInstance().getConfigInfo().getDefaultPasswordSwitch().equals("yes")) {
			// The switch is read from SdkManager's config with equals, so that config must already
			// be loaded when this view is built; "yes" prefills the fixed default password and any
			// other value leaves the field empty.
			passwordEdit.setText("123456");
		}else {
			passwordEdit.setText("");
		}

		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back does more than close: it dismisses this dialog and starts LoginActivity,
				// which returns the user to the login screen.
				dismissDialog();
				mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
			}
		});
		//选中状态
		agreementCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The image and the flag always flip together, so the checkmark shown matches what
				// the register button checks.
				if(agreed) {
					agreementCheck.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_uncheck"));
					agreed = false;
				}else {
					agreementCheck.setImageResource(ResourceUtil.getDrawableId(mActivity, "yyj_sdk_ic_check"));
					agreed = true;
				}
			}
		});
		//注册协议弹窗
		agreementLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, WebViewActivity.class);
				intent.putExtra("title", ResourceUtil.getString(mActivity, "yyj_sdk_registration_agreement"));
				// The agreement URL, and the privacy URL below, are read from the config at click
				// time and passed to WebViewActivity as the "url" extra together with a localized
				// "title".
				String url = SdkManager.getInstance().getConfigInfo().getAgreement();
				intent.putExtra("url", url);
				mActivity.startActivity(intent);
			}
		});
		//隐私协议
		privacyLink.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, WebViewActivity.class);
				intent.putExtra("title", ResourceUtil.getString(mActivity, "yyj_sdk_registration_privacy"));
				String url = SdkManager.getInstance().getConfigInfo().getPrivacyUrl();
				intent.putExtra("url", url);
				mActivity.startActivity(intent);
			}
		});
		//保存到本地
		saveScreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The one-key panel view is rendered to a bitmap and passed to
				// AppUtils.saveScreenshot, and then a success toast is shown.
				Bitmap bmp = AppUtils.captureView(onekeyPanel);
				AppUtils.saveScreenshot(mActivity, bmp);
				ToastUtils2.showToast(mActivity,
						ResourceUtil.getString(mActivity, "yyj_sdk_save_screen_success"));
			}
		});
		//点击注册
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in the order name, password, agreement. The first one that fails
				// shows its own toast and returns before any request, so an empty name reports the
				// empty-name message even if the password is also invalid.
				if (!TextUtils.isEmpty(userNameEdit.getText().toString())) {
					if (AppUtils.isValidPassword(passwordEdit.getText().toString())) {
						// 协议未选中
						if (!agreed) {
							ToastUtils2.showToast(mActivity, ResourceUtil.getString(mActivity,
									"yyj_sdk_please_consent_to_registration_agreement"));
							return;
						}
					} else {
						// 密码不合法
						ToastUtils2.showToast(mActivity,
								ResourceUtil.getString(mActivity, "yyj_sdk_password_input_tip"));
						return;
					}
				} else {
					ToastUtils2.showToast(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_user_name_is_empty"));
					return;
				}
				LoadingDialog.startDialog(mActivity);
				// The empty strings fill the unused arguments, and Constants.REGISTER_TYPE sets
				// the registration type.
				SdkApi.userRegister(mActivity, userNameEdit.getText().toString(),
						passwordEdit.getText().toString(), "", Constants.REGISTER_TYPE,
						"", "", new DataResponseHandler() {
							@Override
							
							public void onSuccess(String data) {
								LoadingDialog.stopDialog();
								// The saved name and password let the login page prefill them. The
								// third-party flag is cleared because PasswordLoginDialogFragment
								// skips prefill and auto-login while that flag is set.
								PrefsStore.setUserName(mActivity, userNameEdit.getText().toString());
								PrefsStore.setPassword(mActivity, passwordEdit.getText().toString());
								ToastUtils2.showToast(mActivity, ResourceUtil.getString(mActivity,"yyj_sdk_register_success"));
								dismissDialog();
								PrefsStore.setThirdLogin(mActivity, false);
								// The host activity is finished first, and login then opens
								// through SdkCenter with the new credentials already stored.
								mActivity.finish();
								SdkCenter.getInstance().openLogin();
							}

							@Override
							public void onFailure(int errorCode, String msg, Exception exception) {
								// On failure the dialog stays open with the typed values, so the
								// user can change them and retry.
								LoadingDialog.stopDialog();
								ToastUtils2.showToast(mActivity, msg);
							}
						});
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
