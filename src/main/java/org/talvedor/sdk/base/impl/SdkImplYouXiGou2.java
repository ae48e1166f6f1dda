/*
 * Connects the HuoUnion SDK to the common channel interfaces. init registers one
 * IHuoUnionSDKCallback that later receives init, login, logout, pay, exit and role results. login,
 * reLogin, charge and showExitView only start SDK actions, and their outcomes come back through
 * that callback, which turns them into PolyListener codes. isInit becomes true only when the init
 * callback reports success, and controlFlow relies on it. sdkUserId is set by the caller and
 * cleared by the callback on login failure or logout.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.HuoUnionSDK;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.pay.HuoUnionPay;
import com.huosdk.huounion.sdk.pay.Order;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.huosdk.huounion.sdk.user.HuoUnionUser;
import com.huosdk.huounion.sdk.user.HuoUnionUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IActivityOnRequestPermissionsResult;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

public class SdkImplYouXiGou2 implements CommonInterface, IActivityCycle,
		IActivityOnRequestPermissionsResult, IApplication {
	private boolean isInit;
	private Activity mActivity;
	private PolyListener mPolyListener;
	private String sdkUserId;

	@Override
	public void init(Activity activity, InitModel initModel,
			PolyListener polyListener) {
		mActivity = activity;
		this.mPolyListener = polyListener;
		HuoUnionHelper.getInstance().init(activity,
				new IHuoUnionSDKCallback() {

					@Override
					public void onInitResult(int i, String s) {
						// Only -1 counts as an init failure, and any other code is treated as
						// success. The failure message is also shown as a short Toast on the
						// stored activity.
						if (i == -1) {
							Toast.makeText(mActivity, s, Toast.LENGTH_SHORT)
									.show();
							mPolyListener.onSuccess(
									CallbackCode.CallBack_StartFail, s);
						} else {
							isInit = true;
							mPolyListener.onSuccess(
									CallbackCode.CallBack_Start, "初始化成功");
						}
					}

					@Override
					public void onLoginSuccess(UserToken token) {
						Map<String, String> data = new HashMap<>();
						// The login map uses the keys "user_token" and "mem_id", not the keys used
						// by other channels.
						data.put("user_token", token.cp_user_token);
						data.put("mem_id", token.cp_mem_id);
						Logger.d("sdk登录回调：登录成功");
						mPolyListener.onSuccess(CallbackCode.CallBack_Login,
								data);
					}

					@Override
					public void onLoginFail(int i, String s) {
						// Clearing the stored id makes getUserId return null after a failed login
						// or a logout.
						sdkUserId = null;
						Logger.d("sdk登录回调：登录失败");
						mPolyListener.onSuccess(
								CallbackCode.CallBack_LoginFail, s);
					}

					@Override
					public void onLogoutFinished(int i) {
						sdkUserId = null;
						Logger.d("sdk注销回调：注销成功");
						mPolyListener.onSuccess(
								CallbackCode.CallBack_LoginExit, "注销成功");
					}

					// Pay callbacks are empty, so charge never produces a pay success or failure
					// code for the listener.
					@Override
					public void onPaySuccess() {
					}

					@Override
					public void onPayFail(int i, String s) {
					}

					@Override
					public void onExitGameResult(int i) {
						// Exit result 0 is reported as failure and 1 as success. -1 falls back to
						// the SDK's default exit dialog, whose result comes back through this same
						// method. Any other value is ignored.
						if (i == 0) {
							mPolyListener.onSuccess(
									CallbackCode.CallBack_LoginExitGameFail,
									"退出游戏失败");
						} else if (i == 1) {
							mPolyListener.onSuccess(
									CallbackCode.CallBack_LoginExitGame,
									"退出游戏成功");
						} else if (i == -1) {
							HuoUnionHelper.getInstance().showDefaultExitUI();
						}
					}

					@Override
					public void submitRoleEventResult(int i, String s) {

					}
				}, true);
	}

	@Override
	public void login(Activity activity, LoginModel loginModel) {
		// Nothing is returned here, and the result arrives later in the init callback's
		// onLoginSuccess or onLoginFail, so init must have run first.
		HuoUnionUser.getInstance().login();
	}

	@Override
	public void reLogin(Activity activity, LoginModel loginModel) {
		HuoUnionUser.getInstance().switchLogin();
	}

	@Override
	public void charge(Activity activity, PayModel payModel, JSONObject object) {
		Order order = new Order();
		// optString returns an empty string for a missing key instead of throwing, so the order is
		// still sent.
		order.setCpOrderId(object.optString("cp_order_id"));
		order.setCurrency("CNY");
		// The price is payModel.amount divided by 100 as a float, so an amount of 600 becomes 6.0.
		order.setProductPrice(payModel.amount / 100f);
		order.setProductName(payModel.productName);
		order.setExt(payModel.extra);
		order.setProductCnt(1);
		order.setIsStandard(1);
		order.setProductDesc(payModel.productDes);
		order.setProductId(payModel.productId);

		HuoUnionPay.getInstance().pay(order);
	}

	@Override
	public void showExitView(Activity activity) {
		HuoUnionHelper.getInstance().exitGame();
	}

	@Override
	public boolean hasExitView() {
		return true;
	}

	@Override
	public void setDebug(boolean isDebug) {
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		// Float-button requests before a successful init are silently ignored.
		if (isInit) {
			if (isShow) {
				HuoUnionUser.getInstance().showFloatButton();
			} else {
				HuoUnionUser.getInstance().hideFloatButton();
			}
		}
	}

	@Override
	public void openRealNamePage(Activity activity) {
	}

	/**
	 * Builds the role record and submits it under the given event code. The online time is in
	 * whole seconds since the epoch, for example 1700000000123 ms becomes 1700000000.
	 */
	private void sendRoleInfo(Activity activity, RoleModel gameRoleInfo,
			String event) {
		HuoUnionUserInfo info = new HuoUnionUserInfo();
		info.setEvent(event);
		info.setServerId(gameRoleInfo.serverId);
		info.setServerName(gameRoleInfo.serverName);
		info.setOnlineTime(System.currentTimeMillis() / 1000L);
		info.setRoleId(gameRoleInfo.roleId);
		info.setRoleName(gameRoleInfo.roleName);
		// An empty or null level defaults to 1 and an empty VIP level to 0. Non-numeric text makes
		// Integer.parseInt throw NumberFormatException, which is not caught.
		if (TextUtils.isEmpty(gameRoleInfo.roleLevel)) {
			info.setRoleLevel(1);
		} else {
			info.setRoleLevel(Integer.parseInt(gameRoleInfo.roleLevel));
		}
		if (TextUtils.isEmpty(gameRoleInfo.vipLevel)) {
			info.setRoleVip(0);
		} else {
			info.setRoleVip(Integer.parseInt(gameRoleInfo.vipLevel));
		}
		HuoUnionUser.getInstance().submitRoleEvent(info);
	}

	@Override
	public void roleLogin(Activity activity, RoleModel gameRoleInfo) {
		sendRoleInfo(activity, gameRoleInfo, "1");
	}

	@Override
	public void roleCreate(Activity activity, RoleModel gameRoleInfo) {
		sendRoleInfo(activity, gameRoleInfo, "2");
	}

	@Override
	public void roleUpgrade(Activity activity, RoleModel gameRoleInfo) {
		// A role upgrade is sent with the same event code "1" as a role login, and only creation
		// uses "2".
		sendRoleInfo(activity, gameRoleInfo, "1");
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
		return "9.01";
	}

	@Override
	public String getChannelName() {
		return "youxigou_2";
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
		HuoUnionHelper.getInstance().onRestart();
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode,
				data);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		HuoUnionHelper.getInstance().onNewIntent(intent);
	}

	@Override
	public void onRequestPermissionsResult(Integer requestCode,
			String[] permissions, Integer[] grantResults) {
		// The Integer array is unboxed element by element into an int array for the SDK, and a
		// null element would throw NullPointerException.
		int[] temp = new int[grantResults.length];
		for (int i = 0; i < grantResults.length; i++) {
			temp[i] = grantResults[i];
		}
		HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode,
				permissions, temp);
	}

	@Override
	public void onCreateApplication(Application application) {
		// Application creation and attachBaseContext are forwarded to HuoUnionSDK, not to
		// HuoUnionHelper.
		HuoUnionSDK.getInstance().onAppCreate(application);
	}

	@Override
	public void attachBaseContext(Application application, Context context) {
		HuoUnionSDK.getInstance().onAppAttachBaseContext(application, context);
	}
}
