/*
 * Supports one extension function, code 105, which reports the player's real-name and age status.
 * The three call entry points all route that code to getVerifiedInfo, and only the callback
 * variant passes a callback on; any other code does nothing. The status comes from setAdultChannel
 * and setAgeChannel, which must be called first, or the defaults false and 0 are used.
 * getVerifiedInfo builds a JSON result, writes the status into the current user info and then
 * hands that info to the plugin under USER_ID.
 */
package com.quicksdk.apiadapter.wan5144;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IExtendAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter {

	private final String tag = ActivityAdapter.tag;

	private static final int GET_VERIFIED_INFO = 105;
	private static final int USER_ID = 10086;

	@Override
	public String callFunction(Activity arg0, int arg1) {
		Log.d(tag, "callFunction&&&&&&&&&&&&&&&&you use funcType===" + arg1);

		switch (arg1) {

		case GET_VERIFIED_INFO:
			getVerifiedInfo(arg0, null);
			break;
		default:
			break;
		}

		// Returns an empty string for every code; results reach the caller only through the user
		// info and the plugin call.
		return "";
	}

	@Override
	public void callFunctionWithParams(Activity activity, int funcType,
			Object... params) {
		Log.d(tag, "callFunctionWithParams&&&&&&&&&&&&&&&&you use funcType==="
				+ funcType);
		switch (funcType) {

		case GET_VERIFIED_INFO:
			getVerifiedInfo(activity, null);
			break;
		default:
			break;
		}
	}

	@Override
	public void callFunctionWithParamsCallBack(Activity activity, int funcType,
			BaseCallBack callback, Object... params) {
		Log.d(tag,
				"callFunctionWithParamsCallBack&&&&&&&&&&&&&&&&you use funcType==="
						+ funcType);
		switch (funcType) {

		case GET_VERIFIED_INFO:
			getVerifiedInfo(activity, callback);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean isFunctionSupported(int funcType) {
		Log.d(tag, "isSupportedFunc&&&&&&&&&&&&&&&&funcType===" + funcType);
		switch (funcType) {

		case GET_VERIFIED_INFO:
			return true;
		default:
			return false;
		}
	}

	private static class AdapterHolder {
		private static ExtendAdapter adapter = new ExtendAdapter();
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private boolean adultChannel;
	private int ageChannel;

	public void setAdultChannel(boolean adult) {
		adultChannel = adult;
		Log.d(tag, "adultChannel=======" + adultChannel);
	}

	public void setAgeChannel(int age) {
		ageChannel = age;
		Log.d(tag, "ageChannel=======" + ageChannel);
	}

	/**
	 * 获取实名制信息
	 * */
	private void getVerifiedInfo(Activity activity, BaseCallBack callback) {
		JSONObject response = new JSONObject();
		boolean realName = adultChannel;
		boolean resumeGame = true;
		int age = ageChannel; 
		try {
			response.put("uid", UserAdapter.getInstance().getUserInfo(activity).getUID());
			response.put("age", age);
			response.put("realName", realName);
			response.put("resumeGame", resumeGame);
			response.put("other", "");

		} catch (JSONException e) {

		} 

		String responseStr = response.toString();

		Log.d(tag, responseStr);

		if (callback != null) {
			// The callback gets the JSONObject itself, not its string form.
			callback.onSuccess(response);
		}
		// realName is stored as "1" or "0", and age is reduced to two values: an age of 17 stores
		// "0" and an age of 25 stores "18".
		UserAdapter.getInstance().getUserInfo(activity)
				.setRealName(realName ? "1" : "0");
		UserAdapter.getInstance().getUserInfo(activity)
				.setAge(age >= 18 ? "18" : "0");

		Extend.getInstance().callPlugin(activity, USER_ID,
				UserAdapter.getInstance().getUserInfo(activity));
	}
}
