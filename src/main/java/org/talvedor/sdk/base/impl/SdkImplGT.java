/*
 * Connects one channel SDK to the game's CommonInterface and activity lifecycle. init reads the
 * app id and login key from manifest metadata, initializes the SDK and registers its login, pay,
 * role and exit listeners. Login results and exit choices are turned into CallbackCode events on
 * the PolyListener passed to init. The uid from a successful login is kept in mSmallId and sent
 * with every payment and role report, so charge and the role methods depend on an earlier login.
 * Lifecycle calls other than onDestroy are forwarded only after init has set isInit.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Intent;

import com.kzd.sdk.callback.KZD_OnExitListener;
import com.kzd.sdk.callback.KZD_OnLoginListener;
import com.kzd.sdk.callback.KZD_OnPayListener;
import com.kzd.sdk.callback.KZD_OnRoleListener;
import com.kzd.sdk.core.KZD_SdkManager;
import com.kzd.sdk.entity.KZD_SdkInitParams;
import com.kzd.sdk.entity.KZD_SdkPayParams;
import com.kzd.sdk.entity.KZD_SdkRoleParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;
import org.talvedor.sdk.base.util.MetaDataUtil;
import org.talvedor.sdk.base.util.MyUtil;

/**
 * 
 * @ClassName: SdkImplGT
 * @Description: GT渠道实现
 * 
 */
public class SdkImplGT implements CommonInterface, IActivityCycle {

	/**
	 * Channel uid returned by getUserId; it is set only through setUserId and is cleared to null
	 * when the SDK reports an account switch or a failed login.
	 */
	private String sdkUserId;
	private PolyListener mPolyListener;
	private Activity mActivity;
	// 登录回调返回的uid，支付和角色上报时传给sdk
	private String mSmallId = null;

	// 是否初始化完成
	private boolean isInit = false;

	/**
	 * 
	 * @Title: init
	 * @Description: 调用渠道初始化
	 * 
	 */
	@Override
	public void init(Activity activity, InitModel initModel,
			final PolyListener polyListener) {
		// The listener is stored in a field because the SDK listeners registered below call it
		// later, after init has returned.
		this.mPolyListener = polyListener;
		this.mActivity = activity;
		// Both values come from manifest metadata under the keys APPID and LOGIN_KEY, and whatever
		// MetaDataUtil returns is handed to the SDK as is.
		String appId = MetaDataUtil.getMetaDataValue(mActivity, "APPID");
		String loginKey = MetaDataUtil.getMetaDataValue(mActivity, "LOGIN_KEY");
		KZD_SdkInitParams paramin = new KZD_SdkInitParams();
		paramin.setAppId(appId);
		paramin.setLoginKey(loginKey);
		// 屏幕方向
		paramin.setOrientation(1);
		// The SDK is initialized with the Application context, and it receives onCreate here
		// inside init, not from a lifecycle method of this class.
		KZD_SdkManager.init(activity.getApplication(), paramin);
		KZD_SdkManager.onCreate(activity);
		// A single setListener call registers all four listeners, given in this order: login, pay,
		// role, exit.
		KZD_SdkManager.setListener(new KZD_OnLoginListener() {
			@Override
			public void onLoginSuccess(String uid, String token) {
				// This uid is what charge and sendRoleInfo send to the SDK as the small id.
				mSmallId = uid;
				Map<String, String> m = new HashMap<String, String>();
				// The token is forwarded under the key "sessionid", so the game reads uid and
				// sessionid from this map.
				m.put("uid", uid);
				m.put("sessionid", token);
				Logger.d("sdk登录回调：登录成功");
				mPolyListener.onSuccess(CallbackCode.CallBack_Login, m);
			}

			// 切换账号，退出登录
			@Override
			public void onLoginSwitch(int code) {
				Logger.d("sdk登录回调：登录切换 type=" + code);
				
				// Every switch code is reported to the game as CallBack_LoginExit; the code itself
				// is only logged.
				sdkUserId = null;
				mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit,
						"注销成功");
			}

			// 取消登录
			@Override
			public void onLoginCancel() {
			}

			//登录失败
			@Override
			public void onLoginError(String code) {
				sdkUserId = null;
				Logger.d("sdk登录回调：登录失败");
				// A failure still goes through onSuccess, with CallBack_LoginFail as the code and
				// the SDK's error string as the payload.
				mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, code);
			}

		}, new KZD_OnPayListener() {
			// Payment results are not forwarded, so the game gets no callback from the SDK after
			// charge.
			@Override
			public void onPayingSuccess(String result) {

			}

			@Override
			public void onPayingError(String code) {
			}

		}, new KZD_OnRoleListener() {

			// Role upload results are dropped in the same way.
			@Override
			public void onRolesSuccess(String uid) {
			}

			@Override
			public void onRolesError(String object) {
			}

		}, new KZD_OnExitListener() {
			//确认退出
			@Override
			public void onExitConfirm() {
				// Confirm and cancel become CallBack_LoginExitGame and CallBack_LoginExitGameFail,
				// and both are delivered through onSuccess.
				Logger.d("确认退出游戏");
				mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "退出游戏成功");
			}

			//取消退出游戏
			@Override
			public void onExitCancel() {
				Logger.d("取消退出游戏");
				mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGameFail, "退出游戏失败");
			}

		});
		// Start is reported as soon as the SDK calls return, and only then does isInit allow
		// lifecycle forwarding.
		polyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
		this.isInit = true;
	}

	/**
	 * 
	 * @Title: login
	 * @Description: 登录
	 * 
	 */
	@Override
	public void login(Activity activity, LoginModel model) {
		// Opens the SDK login; the result arrives later in the login listener that init
		// registered, so init must run first.
		KZD_SdkManager.login(activity);
	}

	/**
	 * 
	 * @Title: reLogin
	 * @Description: 重新登录
	 * 
	 */
	@Override
	public void reLogin(Activity activity, LoginModel model) {
		login(activity, model);
	}

	/**
	 * 
	 * @Title: charge
	 * @Description: 充值、付费
	 * 
	 */
	@Override
	public void charge(Activity activity, PayModel model, JSONObject params) {
		// mSmallId is null until a login success has arrived, and it is passed on either way.
		KZD_SdkPayParams paramin = new KZD_SdkPayParams();
		paramin.setSmallId(mSmallId);
		try {
			// All four keys are read as strings, so a params object without, for example,
			// "extinfo" throws here.
			paramin.setCpOrderId(params.getString("cporderid"));
			paramin.setRoleId(model.roleId);
			paramin.setServerId(params.getString("serverid"));
			paramin.setMoney(params.getString("pay_money"));
			paramin.setExtInfo(params.getString("extinfo"));
		} catch (JSONException e) {
			e.printStackTrace();
			// On a missing key the order is dropped: the stack trace is printed, paying is never
			// called and the game receives no callback.
			return;
		}

		KZD_SdkManager.paying(activity, paramin);
	}

	/**
	 * 
	 * @Title: showExitView
	 * @Description: 显示退出界面
	 * 
	 */
	@Override
	public void showExitView(Activity activity) {
		// The player's choice comes back through onExitConfirm or onExitCancel in the exit
		// listener.
		KZD_SdkManager.exit(activity);
	}

	/**
	 * 
	 * @Title: hasExitView
	 * @Description: 是否可以显示退出界面
	 * 
	 */
	@Override
	public boolean hasExitView() {
		// Returns true, matching showExitView, which hands the exit to the SDK.
		return true;
	}

	@Override
	public void openRealNamePage(Activity activity) {
		
	}

	/**
	 * 
	 * @Title: setDebug
	 * @Description: 是否显示日志
	 * 
	 */
	@Override
	public void setDebug(boolean debug) {

	}

	/**
	 * 
	 * @Title: showPersonView
	 * @Description: 进入用户中心
	 * 
	 */
	@Override
	public boolean showPersonView(Activity activity) {
		// Returns false and opens nothing.
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean show) {
	}

	/**
	 * 
	 * @Title: sendRoleInfo
	 * @Description: 上传角色数据
	 * 
	 */
	private void sendRoleInfo(Activity activity, RoleModel model) {
		// The report carries the login uid, the role name, id and level, the app name as the game
		// name, and the server id and name; login, creation and upgrade all send it the same way.
		KZD_SdkRoleParams paramin = new KZD_SdkRoleParams();
		paramin.setSmallId(mSmallId);
		paramin.setRoleName(model.roleName);
		paramin.setRoleId(model.roleId);
		paramin.setRoleLevel(model.roleLevel);
		paramin.setGameName(
				MyUtil.getAppName(activity));
		paramin.setServerId(model.serverId);
		paramin.setServerName(model.serverName);
		KZD_SdkManager.roles(activity, paramin);
	}

	/**
	 * 
	 * @Title: roleLogin
	 * @Description: 选择服务器、角色登录后
	 * 
	 */
	@Override
	public void roleLogin(Activity activity, RoleModel model) {
		sendRoleInfo(activity, model);
	}

	/**
	 * 
	 * @Title: roleCreate
	 * @Description: 角色创建成功后
	 * 
	 */
	@Override
	public void roleCreate(Activity activity, RoleModel model) {
		sendRoleInfo(activity, model);
	}

	/**
	 * 
	 * @Title: roleUpgrade
	 * @Description: 角色升级后
	 * 
	 */
	@Override
	public void roleUpgrade(Activity activity, RoleModel model) {
		sendRoleInfo(activity, model);
	}

	/**
	 * 
	 * @Title: getUserId
	 * @Description: 获取渠道的用户uid
	 * 
	 */
	@Override
	public String getUserId() {
		return sdkUserId;
	}

	/**
	 * 
	 * @Title: setUserId
	 * @Description: 设置渠道的用户uid
	 * 
	 */	
	@Override
	public void setUserId(String userId) {
		this.sdkUserId = userId;
	}

	/**
	 * 
	 * @Title: getChannelVersion
	 * @Description: 获取当前渠道的版本，比如1.1
	 * 
	 */
	@Override
	public String getChannelVersion() {
		// Fixed version string for this channel.
		return "1.0.51";
	}


	/**
	 * @see CommonInterface#getChannelName()
	 */
	@Override
	public String getChannelName() {
		return "gt";
	}

	/**
	 * 
	 * @Title: onDestroy
	 * @Description: 游戏销毁时调用
	 * 
	 */
	@Override
	public void onDestroy(Activity activity) {
		// Forwarded even if init never ran, unlike the other lifecycle methods.
		KZD_SdkManager.onDestroy(activity);
	}

	/**
	 * 
	 * @Title: onStop
	 * @Description: 游戏停止后调用
	 * 
	 */
	@Override
	public void onStop(Activity activity) {
		// Each forwarder from here on checks isInit, so any call that arrives before init is
		// ignored.
		if (isInit)
			KZD_SdkManager.onStop(activity);
	}

	/**
	 * 
	 * @Title: onStart
	 * @Description: 游戏开始时调用
	 * 
	 */
	@Override
	public void onStart(Activity activity) {
		if (isInit)
			KZD_SdkManager.onStart(activity);
	}

	/**
	 * 
	 * @Title: onRestart
	 * @Description: 游戏重启后调用
	 * 
	 */
	@Override
	public void onRestart(Activity activity) {
		if (isInit)
			KZD_SdkManager.onRestart(activity);
	}

	/**
	 * 
	 * @Title: onResume
	 * @Description: 游戏重新调用（切出游戏，返回游戏）
	 * 
	 */
	@Override
	public void onResume(Activity activity) {
		if (isInit)
			KZD_SdkManager.onResume(activity);
	}

	/**
	 * 
	 * @Title: onPause
	 * @Description: 游戏暂停时调用（切出游戏）
	 * 
	 */
	@Override
	public void onPause(Activity activity) {
		if (isInit)
			KZD_SdkManager.onPause(activity);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		if (isInit)
			KZD_SdkManager.onActivityResult(activity, requestCode, resultCode,
					data);
	}

	/**
	 * New intents are not passed to the SDK.
	 */
	@Override
	public void onNewIntent(Activity activity, Intent intent) {

	}
}
