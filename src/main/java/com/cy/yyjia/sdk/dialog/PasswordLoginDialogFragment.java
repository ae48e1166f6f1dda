/*
 * Account-and-password login page shown inside LoginDialog. configViews first tries an automatic
 * login with the stored credentials when the user was logged in, auto-login is on and the last
 * login was not third-party. It then wires the buttons and prefills the fields under the same
 * third-party rule. login validates the input and hides the parent dialog behind a
 * LoginLoadingDialog. On success it saves cookies, session id, uid, credentials and per-user
 * verification state to PrefsStore, then finishes the activity and opens the account manager after
 * two seconds. On failure it restores the parent dialog and clears the login state.
 */
package com.cy.yyjia.sdk.dialog;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.bean.CookiesInfo;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.center.SdkCenter;
import com.cy.yyjia.sdk.center.SdkManager;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.JsonUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号密码登陆对话框
 * 
 */
public class PasswordLoginDialogFragment extends BaseFragment {
	private EditText accountEdit, passwordEdit;
	private TextView forgetPasswordView;
	private Button loginButton;
	
	/**
	 * The hosting dialog, hidden while a login is in flight and shown again if that login fails.
	 */
	private LoginDialog loginDialog;
	private LoginLoadingDialog loadingDialog;

	public PasswordLoginDialogFragment(LoginDialog loginDialog) {
		this.loginDialog = loginDialog;
	}

	@Override
	public int getLayoutResId() {
		return ResourceUtil.getLayoutId(mContext, "yyj_sdk_dialog_password_login");
	}

	@Override
	public void attachView() {
	}

	@Override
	public void configViews() {
		//自动登录
		Boolean isLoggedIn = PrefsStore.isLoggedIn(mActivity);
		Boolean isAutoLogin = PrefsStore.isAutoLogin(mActivity);
		// Auto-login starts before the views are looked up. This works because login uses only its
		// arguments, the activity and loginDialog, and never reads the edit fields.
		if (isLoggedIn && isAutoLogin && !PrefsStore.isThirdLogin(mActivity)) {
			login(PrefsStore.getUserName(mActivity), PrefsStore.getPassword(mActivity));
		}
		accountEdit = (EditText) parentView.findViewById(ResourceUtil.getId(mContext, "et_account"));
		passwordEdit = (EditText) parentView.findViewById(ResourceUtil.getId(mContext, "et_password"));
		forgetPasswordView = (TextView) parentView.findViewById(ResourceUtil.getId(mContext, "tv_forgetpassword"));
		loginButton = (Button) parentView.findViewById(ResourceUtil.getId(mContext, "btn_login"));

		forgetPasswordView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ResetPasswordDialog().showDialog(mActivity);
			}
		});
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login(accountEdit.getText().toString(), passwordEdit.getText().toString());
			}
		});
		// 填充用户名/密码
		if (!TextUtils.isEmpty(PrefsStore.getUserName(mActivity)) && !PrefsStore.isThirdLogin(mActivity)) {
			// Prefill runs after any auto-login has started, and it is skipped for empty stored
			// values or while the third-party flag is set.
			accountEdit.setText(PrefsStore.getUserName(mActivity));
		}
		if (!TextUtils.isEmpty(PrefsStore.getPassword(mActivity)) && !PrefsStore.isThirdLogin(mActivity)) {
			passwordEdit.setText(PrefsStore.getPassword(mActivity));
		}
	}

	@Override
	public void initDatas() {
	}

	private void login(String account, String password) {
		// An empty result from getUserNameError means the name is accepted. Any non-empty error
		// shows the empty-name toast, whatever the actual problem is.
		if (TextUtils.isEmpty(AppUtils.getUserNameError(mActivity, account))) {
			if (AppUtils.isValidPassword(password)) {

			} else {
				ToastUtils2.showToast(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_password_input_tip"));
				return;
			}
		} else {
			ToastUtils2.showToast(mActivity, ResourceUtil.getString(mActivity, "yyj_sdk_user_name_is_empty"));
			return;
		}
		// A new LoginLoadingDialog is created for each attempt with the account name; its
		// switch-account action finishes the activity and logs out through SdkManager.
		loadingDialog = new LoginLoadingDialog(account);
		loadingDialog.setSwitchAccountListener(new LoginLoadingDialog.SwitchAccountListener() {
			@Override
			public void switchAccount() {
				mActivity.finish();
				SdkManager.getInstance().logout();
			}
		});
		loadingDialog.showDialog(mActivity);
		// The parent dialog is hidden rather than dismissed, so onFailure can show it again with
		// its state kept.
		loginDialog.getDialog().hide();

		SdkApi.userLogin(mActivity, account, password, "account",
				"", "",
				"", "",
				"", new DataResponseHandler() {
					@Override
					public void onSuccess(String data) {
						// 登录成功
						LoadingDialog.stopDialog();
						try {
							JSONObject obj = new JSONObject(data);

							// The cookies field is stored both as the raw JSON string and, after
							// the loop, as a joined string.
							String cookiesArr = obj.getString("cookies");
							PrefsStore.setCookieStr(mActivity, cookiesArr);
							List<CookiesInfo> cookies_list = JsonUtils.parseList(cookiesArr,
									CookiesInfo.class);
							String cookies = "";
							// 遍历cookies 获取
							for (CookiesInfo c : cookies_list) {
								// 保存 authToken
								if (c.getName().contains("auth")) {
									// Each cookie whose name contains "auth" overwrites the
									// session id, so with several matches the last one wins.
									PrefsStore.setSessionId(mActivity, c.getValue());
								}
								// Each cookie is appended as name=value followed by ";&"; for
								// cookies a=1 and b=2 the stored string is "a=1;&b=2;&", with the
								// trailing separator included.
								cookies += c.getName() + "=" + c.getValue() + ";&";
							}
							PrefsStore.setCookies(mActivity, cookies);

							String userInfo = obj.getString("userInfo");
							JSONObject userInfoObj = new JSONObject(userInfo);

							// All five user fields are read with getString, so a missing key
							// throws JSONException and jumps to the catch before uid and
							// credentials are saved.
							String uid = userInfoObj.getString("uid");
							String realName = userInfoObj.getString("realName");
							String idCard = userInfoObj.getString("idCard");
							String age = userInfoObj.getString("age");
							String telphone = userInfoObj.getString("telphone");
							// 保存UID到sp
							PrefsStore.setUid(mActivity, uid);
							PrefsStore.setUserName(mActivity, account);
							PrefsStore.setPassword(mActivity, password);

							PrefsStore.setLoggedIn(mActivity, true);
							// 第三方登陆
							PrefsStore.setThirdLogin(mActivity, false);
							// 保存登陆用户和密码
							PrefsStore.saveLoginUser(mActivity, account,password);

							// 保存用户手机号绑定状态
							if (TextUtils.isEmpty(telphone)) {
								// Phone-binding and real-name state are keyed by the stored user
								// name, which was just set to account. An empty telphone or idCard
								// counts as not bound or not verified.
								PrefsStore.setPhoneBound(mActivity, false,
										PrefsStore.getUserName(mActivity));
							} else {
								PrefsStore.setPhoneBound(mActivity, true,
										PrefsStore.getUserName(mActivity));
							}
							// 保存实名认证状态
							if (TextUtils.isEmpty(idCard)) {
								// 未认证
								PrefsStore.setRealNameAuthenticated(mActivity, false,
										PrefsStore.getUserName(mActivity));
							} else {
								// 已认证
								PrefsStore.setRealNameAuthenticated(mActivity, true,
										PrefsStore.getUserName(mActivity));
							}

							// The raw realName, idCard and age strings are also stored per user,
							// even when they are empty.
							PrefsStore.setAuthRealName(mActivity, realName,
									PrefsStore.getUserName(mActivity));
							PrefsStore.setAuthIdCard(mActivity, idCard,
									PrefsStore.getUserName(mActivity));
							PrefsStore.setAuthAge(mActivity, age,
									PrefsStore.getUserName(mActivity));
							// 显示悬浮窗
							SdkCenter.getInstance().floatEnabled = true;

							// The activity finishes and the account manager opens after a 2000 ms
							// delay.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									mActivity.finish();
									SdkCenter.getInstance().showAccountManager();
								}
							}, 2000L);
						} catch (JSONException e) {
							e.printStackTrace();
							// A malformed response finishes the activity and reports the exception
							// text to the login listener; cookie data saved before the failing key
							// remains stored.
							mActivity.finish();
							SdkCenter.getInstance().getLoginListener().onError(e.toString());
						}
					}

					@Override
					public void onFailure(int errorCode, String msg, Exception exception) {
						// 登录失败
						SdkCenter.getInstance().getLoginListener().onError(msg);
						// The listener is told of the error first. Then the loading dialog is
						// dismissed and the hidden parent dialog is shown again so the user can
						// retry.
						ToastUtils2.showToast(mActivity, msg);
						loadingDialog.dismissDialog();
						loginDialog.getDialog().show();
						// All login state is reset: cookies cleared, the logged-in flag off, the
						// float view hidden, the stored cookie string and session id emptied and
						// the float window disabled. With the logged-in flag off, the next
						// configViews does not auto-login.
						AppUtils.clearCookies(mActivity);
						PrefsStore.setLoggedIn(mActivity, false);
						SdkManager.getInstance().hideFloatView(mActivity);

						PrefsStore.setCookies(mActivity, "");
						PrefsStore.setSessionId(mActivity, "");
						SdkCenter.getInstance().floatEnabled = false;
					}
				});
	}

}
