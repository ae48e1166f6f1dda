/*
 * Bridges the common channel interface onto the GuowanInit singleton. onCreateApplication prepares
 * the library's application-level parts. init registers callbacks and takes appId, loginKey and
 * payKey from config.initMaps. login and reLogin store the returned token in userToken, and charge
 * later passes that token with appId to the pay screen. All outcomes, failures included, reach the
 * PolyListener through onSuccess with a distinguishing CallbackCode, and role login, creation and
 * upgrade share one upload path.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.gw.sdk.app.GuowanInit;
import com.gw.sdk.callback.CancelCallback;
import com.gw.sdk.callback.LoginCallback;
import com.gw.sdk.callback.PayResultCallBack;
import com.gw.sdk.callback.UploadRoleCallback;
import com.gw.sdk.callback.UserCenterCallback;
import com.gw.sdk.litepal.LitePal;
import com.gw.sdk.utils.CommonUtil;
import com.gw.sdk.xutils.Xutil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

public class SdkImplNanJingHongChu implements CommonInterface,IApplication {

	private PolyListener mPolyListener;
	private Activity mActivity;
	/**
	 * Filled only through setUserId; no login callback here sets it.
	 */
	private String sdkUserId;
	/**
	 * appId comes from init and userToken from a login callback, so charge must follow both or it
	 * hands null values to openPayActivity.
	 */
	String appId, loginKey, payKey, userToken;

	@Override
	public void setDebug(boolean isDebug) {
	}

	@Override
	public void init(Activity activity, InitModel config, PolyListener listener) {
		mPolyListener = listener;
		mActivity = activity;
		GuowanInit.getInstance().switchBack(new UserCenterCallback() {
			@Override
			public void userCallback() {

			}
		});
		GuowanInit.getInstance().init(activity);
		appId = config.initMaps.get("appid");
		loginKey = config.initMaps.get("loginkey");
		payKey = config.initMaps.get("paykey");

		GuowanInit.getInstance().setValues(activity, appId, loginKey, payKey);
		// Start is reported right after setValues; no result from the library's init is awaited.
		mPolyListener.onSuccess(CallbackCode.CallBack_Start,"");
	}

	@Override
	public void login(Activity activity, LoginModel loginModel) {
		GuowanInit.getInstance().login(new LoginCallback() {
			@Override
			public void setLoginSuccess(String usertoken, int loginType) {
				userToken = usertoken;
				Logger.d("userToken = " + userToken);
				Map<String,String> map = new HashMap<>();
				map.put("token", usertoken);
				mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
			}
		});
	}

	@Override
	public void reLogin(Activity activity, LoginModel loginModel) {
		// Same token handling as login but reports CutLogin, so a later charge uses the switched
		// account's token.
		GuowanInit.getInstance().switchAccount(new LoginCallback() {
			@Override
			public void setLoginSuccess(String usertoken, int loginType) {
				userToken = usertoken;
				Map<String,String> map = new HashMap<>();
				map.put("token", usertoken);
				mPolyListener.onSuccess(CallbackCode.CallBack_CutLogin, map);
			}
		});
	}

	@Override
	public void charge(Activity activity, PayModel payModel, JSONObject payData) {
		// getString throws JSONException when any of the four keys is missing, which reports
		// PayFail with an empty message and never opens the pay screen.
		try {
			String cpid = payData.getString("cpOrderId");
			String serverid = payData.getString("serverid");
			String roleid = payData.getString("roleId");
			String price = payData.getString("amount");
			// amount is passed as the raw string, not parsed into a number.
			GuowanInit.getInstance().openPayActivity(appId, userToken, cpid, serverid, roleid, price, new PayResultCallBack() {
				@Override
				public void paySuccess(String success) {
					mPolyListener.onSuccess(CallbackCode.CallBack_PaySuccess,success);
				}

				@Override
				public void payError(String error) {
					/*** 支付失败回调 */
					mPolyListener.onSuccess(CallbackCode.CallBack_PayFail,error);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
			mPolyListener.onSuccess(CallbackCode.CallBack_PayFail, "");
		}
	}

	@Override
	public boolean hasExitView() {
		// Returns true, declaring an exit view that showExitView provides.
		return true;
	} 

	/**
	 * Only registers a cancel callback through setCancelout; LoginExitGame is sent only when the
	 * library calls cancelSuccess.
	 */
	@Override
	public void showExitView(Activity activity) {
		/*** @param cancelCallback SDK退出回调*/
		GuowanInit.getInstance().setCancelout(new CancelCallback() {
			@Override
			public void cancelSuccess() {
				mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame,"");
			}
		});
	}

	@Override
	public void openRealNamePage(Activity activity) {
	}

	@Override
	public boolean showPersonView(Activity paramActivity) {
		return false;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		// No init check here: true shows the float window, false hides it.
		if(isShow) {
			GuowanInit.getInstance().showFloatWindow();
		}else{
			GuowanInit.getInstance().hideFloatWindow();
		}
	}

	/**
	 * Every role event uploads the same five fields with no event type, and results use the
	 * CreatRole codes whichever event triggered them.
	 */
	private void sendRoleInfo(Activity activity, RoleModel roleModel) {
		String role_name = roleModel.roleName;//角色名
		String role_lv = roleModel.roleLevel; //角色等级
		String role_id = roleModel.roleId; //角色id
		String serverid = roleModel.serverId; //服务器id
		String servername = roleModel.serverName; //服务器名称
		GuowanInit.getInstance().uploadRoleInfo(activity, role_name, role_lv, role_id, serverid, servername, new UploadRoleCallback() {
			@Override
			public void postSuccess(String s) {
				mPolyListener.onSuccess(CallbackCode.CallBack_CreatRole,s);
			}

			@Override
			public void postFailed(String s) {
				mPolyListener.onSuccess(CallbackCode.CallBack_CreatRoleFail,s);

			}
		});
	}

	@Override
	public void roleLogin(Activity activity, RoleModel roleModel) {
		sendRoleInfo(activity, roleModel);
	}

	@Override
	public void roleCreate(Activity activity, RoleModel roleModel) {
		sendRoleInfo(activity, roleModel);
	}

	@Override
	public void roleUpgrade(Activity activity, RoleModel roleModel) {
		sendRoleInfo(activity, roleModel);
	}

	@Override
	public String getUserId() {
		return sdkUserId;
	}

	@Override
	public void setUserId(String userId) {
		sdkUserId = userId;
	}

	@Override
	public String getChannelVersion() {
		return "1.0";
	}

	@Override
	public String getChannelName() {
		return "nanjinghongchu";
	}



	@Override
	public void onDestroy(Activity activity) {
		GuowanInit.getInstance().destroy();
	}

	@Override
	public void onCreateApplication(Application application) {
		// initGwApp runs first, then LitePal, the folder paths and the Xutil extension with debug
		// turned off.
		GuowanInit.getInstance().initGwApp(application);
		LitePal.initialize(application);
		CommonUtil.initFolderPath(application);
		Xutil.Ext.init(application);
		Xutil.Ext.setDebug(false);
	}

	@Override
	public void attachBaseContext(Application application, Context baseContext) {
	}

}
