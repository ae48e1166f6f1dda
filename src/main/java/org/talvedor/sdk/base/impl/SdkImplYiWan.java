/*
 * Connects the YWSDKManager singleton to the common channel interfaces. init stores the
 * PolyListener and Activity, calls the manager's onCreate and reports success straight away. login
 * and charge send requests to the manager and turn its callbacks into PolyListener codes, so init
 * must run before them because their callbacks use mPolyListener. Failures are also sent through
 * onSuccess and are told apart only by the CallbackCode. Activity and application lifecycle events
 * go to the same manager, and only onResume checks isInit.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ywsdk.sdk.YWSDKManager;
import com.ywsdk.sdk.listener.LoginResultParam;
import com.ywsdk.sdk.listener.OnExitCallback;
import com.ywsdk.sdk.listener.OnLoginCallback;
import com.ywsdk.sdk.listener.OnPayCallback;
import com.ywsdk.sdk.listener.PayParam;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

public class SdkImplYiWan implements CommonInterface, IApplication,
		IActivityCycle {
	/**
	 * Set to true only at the end of init, and read only by onResume.
	 */
	private boolean isInit;
	private Activity mActivity;
	private PolyListener mPolyListener;
	/**
	 * Assigned only through setUserId, so getUserId returns null until the caller stores an id.
	 */
	private String sdkUserId;

	@Override
	public void init(Activity activity, InitModel initModel,
			PolyListener polyListener) {
		mPolyListener = polyListener;
		mActivity = activity;
		YWSDKManager yWSDKManager = YWSDKManager.getInstance(activity);
		yWSDKManager.onCreate(activity);
		// Success is reported as soon as onCreate returns, without waiting for any SDK callback.
		// isInit is set after the listener has already been notified.
		polyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
		isInit = true;
	}

	@Override
	public void login(Activity activity, LoginModel loginModel) {
		YWSDKManager yWSDKManager = YWSDKManager.getInstance(activity);
		yWSDKManager.login(activity, true, new OnLoginCallback() {
			@Override
			public void onLoginSuccess(LoginResultParam loginResultParam) {
				Map<String, String> data = new HashMap<>();
				data.put("username", loginResultParam.username);
				data.put("token", loginResultParam.token);
				Logger.d("sdk登录回调：登录成功");
				mPolyListener.onSuccess(CallbackCode.CallBack_Login, data);
			}

			@Override
			public void onLoginFailure(int i, String s) {
				Logger.d("sdk登录回调：登录失败");
				// The SDK's integer failure code is dropped, and only its message s reaches the
				// listener under CallBack_LoginFail.
				mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, s);
			}
		});
	}

	@Override
	public void reLogin(Activity activity, LoginModel loginModel) {
		// Re-login runs the same login flow again, with no separate logout or switch-account step.
		login(activity, loginModel);
	}

	@Override
	public void charge(Activity activity, PayModel payModel, JSONObject object) {
		PayParam param = new PayParam();
		// getString throws JSONException if any of these eight keys is missing, so the whole
		// payment is skipped and the catch below reports CallBack_PayFail with an empty message.
		// This channel reads the server key as lowercase "serverid".
		try {
			String roleid = object.getString("roleId");
			String money = object.getString("money");
			String serverid = object.getString("serverid");
			String productname = object.getString("productName");
			String productdesc = object.getString("productDesc");
			String attach = object.getString("attach");
			String roleName = object.getString("roleName");
			String roleLevel = object.getString("roleLevel");
			param.roleId = roleid;
			param.money = money;
			param.serverid = serverid;
			param.productName = productname;
			param.productDesc = productdesc;
			param.attach = attach;
			param.roleName = roleName;
			param.roleLevel = roleLevel;

			YWSDKManager ywSdkManager = YWSDKManager.getInstance(activity);
			ywSdkManager.pay(activity, param, new OnPayCallback() {
				@Override
				public void paySuccess(int i) {
					Logger.d("sdk支付回调：支付成功");
					mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess,
							"支付成功");
				}

				@Override
				public void payError(int i, String s) {
					Logger.d("sdk支付回调：支付失败");
					// The integer error code i is dropped, and only the message is forwarded.
					mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, s);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
			mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "");
		}
	}

	@Override
	public void showExitView(Activity activity) {
		YWSDKManager ywSdkManager = YWSDKManager.getInstance(activity);
		// Both exit callbacks are empty, so neither a confirmed nor a cancelled exit is reported
		// to the listener.
		ywSdkManager.exit(activity, new OnExitCallback() {
			@Override
			public void success() {
			}

			@Override
			public void fail() {
			}
		});
	}

	@Override
	public boolean hasExitView() {
		// Returning true tells the caller that exiting goes through showExitView here.
		return true;
	}

	@Override
	public void setDebug(boolean isDebug) {
	}

	@Override
	public void roleLogin(Activity activity, RoleModel gameRoleInfo) {
	}

	@Override
	public void roleCreate(Activity activity, RoleModel gameRoleInfo) {
	}

	@Override
	public void roleUpgrade(Activity activity, RoleModel gameRoleInfo) {
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return false;
	}

	@Override
	public void openRealNamePage(Activity activity) {
	}

	@Override
	public String getUserId() {
		return sdkUserId;
	}

	@Override
	public void setUserId(String userId) {
		this.sdkUserId = userId;
	}

	@Override
	public String getChannelVersion() {
		return "1.0";
	}

	@Override
	public String getChannelName() {
		return "yiwan";
	}

	@Override
	public void onDestroy(Activity activity) {
		YWSDKManager ywSdkManager = YWSDKManager.getInstance(activity);
		ywSdkManager.onDestroy(activity);
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
		if (!isInit) {
			return;
		}
		YWSDKManager ywSdkManager = YWSDKManager.getInstance(activity);
		// The null checks run after getInstance, so the SDK call is skipped when either the
		// manager or the activity is null.
		if (ywSdkManager == null || activity == null) {
			return;
		}
		ywSdkManager.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
		YWSDKManager ywSdkManager = YWSDKManager.getInstance(activity);
		ywSdkManager.onStop(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreateApplication(Application application) {
		// The manager is obtained with the Application as its context, because no Activity exists
		// yet at this point.
		YWSDKManager ywSdkManager = YWSDKManager.getInstance(application);
		ywSdkManager.initApplication(application);
	}

	@Override
	public void attachBaseContext(Application application, Context base) {
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
	}

}
