/*
 * Adapts the channel's login and logout listeners to the inherited base class. init reads the app
 * id from meta-data, reports Start, builds the listeners and then sets isInit. Only after that can
 * controlFlow show the floating view, which receives the logout listener. Login results are turned
 * into a string map for the PolyListener, and a logout success becomes a LoginExit callback.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;

import java.util.HashMap;
import java.util.Map;

import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.MetaDataUtil;

public class SdkImplMiLiYou extends SdkImplZhongYou implements IApplication{

	@Override
	public String getChannelVersion() {
		return "1.0";
	}

	@Override
	public String getChannelName() {
		return "miliyou";
	}

	@Override
	public void init(Activity activity, InitModel config, PolyListener listener) {
		/*SDK初始化*/
		mPolyListener = listener;
		mActivity = activity;
		// Reads the integer meta-data entry WANCMS_APPID through MetaDataUtil; loginSuccess later
		// sends it back as the appid string.
		appId = MetaDataUtil.getMetaDataIntValue(mActivity, "WANCMS_APPID");
		// Start is reported before the listeners exist and before isInit is set, so a controlFlow
		// call made synchronously from this callback is ignored.
		mPolyListener.onSuccess(CallbackCode.CallBack_Start,"");
		initListener();
		isInit = true;
	}

	@Override
	public void controlFlow(Activity activity, boolean isShow) {
		// Does nothing until init has set isInit; isShow false also does nothing.
		if(!isInit) {
			return;
		}

		if(isShow){
			// Repeating initListener here is harmless, because its null checks keep the existing
			// listeners.
			initListener();
			WancmsSDKManager.getInstance(activity).showFloatView(logoutListener);
		}
	}

	@Override
	public void initListener() {
			// Each listener is built once; later calls reuse the same instances.
			if(logoutListener==null){
			    logoutListener = new OnLogoutListener() {

					@Override
					public void logoutSuccess(LogoutcallBack logoutcallBack) {

						Log.e("TAG", "退出成功" );
						mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit,"");
					}

					@Override
					public void logoutError(LogoutErrorMsg logoutErrorMsg) {
						Log.e("TAG", "退出失败");
					}
				};
			}

			if(onLoginListener==null){
				onLoginListener = new OnLoginListener() {
					@Override
					public void loginSuccess(LogincallBack logincallBack) {
						Map<String,String> map = new HashMap<>();
						// The ""+ concatenation turns each value into a string, so a null field
						// arrives as the text null.
						map.put("appid",""+appId);
						map.put("logintime",""+logincallBack.logintime);
						map.put("username",""+logincallBack.username);
						map.put("sign",""+logincallBack.sign);
						mPolyListener.onSuccess(CallbackCode.CallBack_Login, map);
					}

					@Override
					public void loginError(LoginErrorMsg loginErrorMsg) {
						// Failure reaches the listener through onSuccess with the LoginFail code
						// and the library's message.
						mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, loginErrorMsg.msg);

					}
				};
			}
	}

	@Override
	public void onCreateApplication(Application paramApplication) {
		mcontext = paramApplication;

	}

	@Override
	public void attachBaseContext(Application paramApplication, Context paramContext) {
	} 
	/**
	 * Holds the Application from onCreateApplication; nothing in this class reads it.
	 */
	Application mcontext;
}
