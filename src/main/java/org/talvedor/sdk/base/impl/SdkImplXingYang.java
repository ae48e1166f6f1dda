/*
 * Adapts the MCApi channel SDK to the shared PolyListener callback model. init must run first: it
 * stores the activity and listener, starts the SDK, and registers the login, logout and real-name
 * observers. Every later result is relayed through the stored listener with a CallbackCode.
 * Several SDK calls go through reflection on the MCApi object's runtime class; a failed lookup or
 * invocation only prints a stack trace, and the flow goes on. Login, payment and exit results
 * arrive later in those observers, not as return values.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mchsdk.open.AuthenticationResult;
import com.mchsdk.open.GPExitResult;
import com.mchsdk.open.GPUserResult;
import com.mchsdk.open.IGPExitObsv;
import com.mchsdk.open.IGPSDKInitObsv;
import com.mchsdk.open.IGPUserObsv;
import com.mchsdk.open.LogoutCallback;
import com.mchsdk.open.MCApiFactory;
import com.mchsdk.open.OrderInfo;
import com.mchsdk.open.PayCallback;
import com.mchsdk.open.RealNameAuthenticationCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

public class SdkImplXingYang extends SdkImplJiGuang  implements IApplication {
	/**
	 * Account number from the most recent successful login seen by loginCallback; null until then.
	 */
	protected String sdkUserId;
	/**
	 * Activity saved by init; login and the floating-window handler use it instead of their own
	 * argument.
	 */
	protected Activity mActivity;
	/**
	 * Must be set by init before any SDK callback fires, since every observer reports through it.
	 */
	protected PolyListener mPolyListener;

	@Override
	public void init(Activity activity, InitModel initModel, PolyListener l) {
		mActivity = activity;
		mPolyListener = l;
		// Methods are looked up by exact parameter types on the runtime class, so a signature
		// mismatch shows up as NoSuchMethodException and only that step is skipped.
		Class c = MCApiFactory.getMCApi().getClass();
		try {
			Method method = c.getMethod("init",Context.class,IGPSDKInitObsv.class);
			// Passes null as the init observer, so no init result is waited for; success is
			// reported at the end of this method regardless.
			method.invoke(MCApiFactory.getMCApi(),mActivity, null);
			Logger.d("invoke sdk init method end");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}



		Logger.d("invoke sdk new login method start...");
		try {
			Method method = c.getMethod("setLoginCallback",IGPUserObsv.class);
			// Registers loginCallback so login results reach onFinish; if this step fails, logins
			// complete without any report to the listener.
			method.invoke(MCApiFactory.getMCApi(), loginCallback);
			Logger.d("invoke sdk new login method end");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		MCApiFactory.getMCApi().initLogoutCallback(new LogoutCallback() {
			@Override
			public void logoutResult(String msg) {
				if (TextUtils.isEmpty(msg))
					return;
				// Only "1" counts as a successful logout. It stops the floating window and reopens
				// the login screen on the activity given to init; any other non-empty message is
				// only logged.
				if ("1".equals(msg)) {//注销成功
					Logger.d("注销成功");
					MCApiFactory.getMCApi().stopFloating(activity);
					Class c = MCApiFactory.getMCApi().getClass();
					try {
						Method method = c.getMethod("startlogin", Activity.class);
						method.invoke(MCApiFactory.getMCApi(), activity);
						Logger.d("invoke sdk new login method end");
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				} else {
					Log.e("ContentValues", "注销失败");
				}
			}
		});
		MCApiFactory.getMCApi().initRealNameAuthenticationCallback(new RealNameAuthenticationCallback() {
			@Override
			public void authenticationResult(AuthenticationResult authenticationResult) {
				//认证成功年满18周岁了，可以解除防沉迷限制
				if (AuthenticationResult.AgeStatus == 2){
					// Only age status 2 is relayed, as CallBack_Renzheng with a map holding the
					// birthday; other statuses produce no callback.
					String birthday = AuthenticationResult.UserBirthday;
					Logger.d("sdk实名认证回调：成功在sdk内进行了实名认证，且已满18周岁，现在游戏可以对该玩家解除相关防沉迷限制,该玩家生日为：" + birthday);
					Map map = new HashMap();
					map.put("birthday", birthday);
					mPolyListener.onSuccess(CallbackCode.CallBack_Renzheng, map);
				}
			}
		});

		// Reported straight away, whether or not the reflective calls above succeeded.
		l.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
	}


	@Override
	public void login(Activity activity, LoginModel loginModel) {
		// Starts the SDK login on mActivity, not the activity argument, so init must have run; the
		// result arrives in loginCallback.
		Logger.d("invoke sdk new login method start...");
		Class c = MCApiFactory.getMCApi().getClass();
		try {
			Method method = c.getMethod("startlogin",Activity.class);
			method.invoke(MCApiFactory.getMCApi(),mActivity);
			Logger.d("invoke sdk new login method end");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void showExitView(Activity activity) {
		MCApiFactory.getMCApi().exitDialog(activity, new IGPExitObsv() {
			@Override
			public void onExitFinish(GPExitResult gpExitResult) {
				Logger.d("onExitFinish: " + gpExitResult.mResultCode);
				// Codes -2 and 1 both tell the game to exit via CallBack_LoginExitGame; every
				// other code is ignored, and the game keeps running.
				switch (gpExitResult.mResultCode) {
					case -2:
					case 1:
						mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "exit game");
						break;
					default:
						break;
				}
			}
		});
	}

	//实现登陆监听
	IGPUserObsv loginCallback = new IGPUserObsv() {
		@Override
		public void onFinish(GPUserResult gpUserResult) {
			// Code 1 is a successful login: the account number becomes sdkUserId, isLogin is set,
			// and a map {uid, token} is sent as CallBack_Login. Code -1 comes from a
			// floating-window click and hides that window; other codes are dropped.
			switch (gpUserResult.getmErrCode()) {
				case 1://登陆成功
					sdkUserId = gpUserResult.getAccountNo();
					String token = gpUserResult.getToken();
					Map map = new HashMap();
					map.clear();
					map.put("uid", sdkUserId);
					map.put("token", token);
					isLogin = true;
					//执行登陆操作
					mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
					break;
				case -1://悬浮窗点击
					MCApiFactory.getMCApi().stopFloating(mActivity);
					break;
				default:
					break;
			}
		}
	};

	@Override
	public String getChannelVersion() {
		// Fixed version string for this channel; no SDK call is made.
		return "1.0.0";
	}

	@Override
	public String getChannelName() {
		return "xingyang";
	}

	@Override
	public void onCreateApplication(Application application) {
		Logger.d("invoke sdk onCreateApplication method start...");
		// Forwards the Application to the SDK's initApplication by reflection; a missing method is
		// only printed as a stack trace.
		Class c = MCApiFactory.getMCApi().getClass();
		try {
			Method method = c.getMethod("initApplication",Application.class);
			method.invoke(MCApiFactory.getMCApi(), application);
			Logger.d("invoke sdk onCreateApplication method end");
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void attachBaseContext(Application application, Context context) {

	}

	@Override
	public void charge(Activity activity, PayModel payModel, JSONObject jsonObject) {
		PayCallback payCallback = new PayCallback() {
			@Override
			public void callback(String s) {
				// Empty or null results are ignored. "0" is success and any other string is
				// failure; for example, "1" gives CallBack_PayFail. Both go through onSuccess with
				// different codes.
				if (TextUtils.isEmpty(s))
					return;
				Log.w("ContentValues", s);
				if ("0".equals(s)) {//支付成功
					mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess, "支付成功");
				} else {//支付失败
					mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "支付失败");
				}
			}
		};

		OrderInfo orderInfo = new OrderInfo();
		// Every key is required: getString and getInt throw JSONException when a key is missing,
		// which returns before pay is called and without telling the listener.
		try {
			orderInfo.setProductName(jsonObject.getString("ProductName"));
			orderInfo.setProductDesc(jsonObject.getString("ProductDesc"));
			orderInfo.setAmount(jsonObject.getInt("Amount"));
			orderInfo.setServerName(jsonObject.getString("ServerName"));
			orderInfo.setGameServerId(jsonObject.getString("GameServerId"));
			orderInfo.setRoleName(jsonObject.getString("RoleName"));
			orderInfo.setRoleId(jsonObject.getString("RoleId"));
			String roleLevel = jsonObject.getString("RoleLevel");
			// An empty RoleLevel falls back to the PayModel; for example, RoleLevel "" with
			// payModel.roleLevel "12" sends "12".
			if (TextUtils.isEmpty(roleLevel)) {
				orderInfo.setRoleLevel(payModel.roleLevel);
			} else {
				orderInfo.setRoleLevel(jsonObject.getString("RoleLevel"));
			}
			orderInfo.setExtra_param(jsonObject.getString("Extra_param"));
			orderInfo.setExtendInfo(jsonObject.getString("ExtendInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		// The outcome comes back through payCallback above.
		MCApiFactory.getMCApi().pay(activity, orderInfo, payCallback);
	}
}
