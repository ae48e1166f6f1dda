/*
 * Forwards each Android activity lifecycle callback to the juhexykjsdk instance for the given
 * activity, logging the callback name under a channel tag first. onApplicationInit must run first,
 * because it stores the static context that getResId needs and builds the tag that the other
 * adapters copy. onNewIntent gets no activity argument, so it relies on the activity that onCreate
 * saved. Callers reach one shared instance through getInstance.
 */
package com.quicksdk.apiadapter.wan5144;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

import sdk.newsdk.com.juhesdk.juhexykjsdk;

public class ActivityAdapter implements IActivityAdapter {

	private static Context mContext = null;

	private Activity mActivity = null;

	/**
	 * Holds "channel." plus the configured channel name once onApplicationInit has run;
	 * ExtendAdapter and PayAdapter copy it when they are constructed, so they keep whatever value
	 * it held at that moment.
	 */
	public static String tag = "";
	public static String pid = "";
	public static String gid = "";


	/**
	 * Looks up a resource id by name and type in the app's own package; mContext must have been
	 * set by onApplicationInit and not yet cleared by onDestroy.
	 */
	@SuppressWarnings("static-access")
	public static int getResId(String name, String type) {
		return mContext.getResources().getIdentifier(name, type,
				mContext.getPackageName());
	}

	@Override
	public void onApplicationInit(Context context) {
		mContext = context;
		tag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(tag, "onApplicationInit");
	}

	@Override
	public void onCreate(Activity paramActivity) {
		Log.i(tag, "onCreate");
		mActivity = paramActivity;
		juhexykjsdk.getInstance(paramActivity).juheonCreate();
	}

	@Override
	public void onStart(Activity paramActivity) {
		Log.i(tag, "onStart");
		juhexykjsdk.getInstance(paramActivity).juheonStart();
	}

	@Override
	public void onResume(Activity paramActivity) {
		Log.i(tag, "onResume");
		juhexykjsdk.getInstance(paramActivity).juheonResume();
	}

	@Override
	public void onPause(Activity paramActivity) {
		Log.i(tag, "onPause");
		juhexykjsdk.getInstance(paramActivity).juheonPause();
	}

	@Override
	public void onStop(Activity paramActivity) {
		Log.i(tag, "onStop");
		juhexykjsdk.getInstance(paramActivity).juheonStop();
	}

	@Override
	public void onRestart(Activity paramActivity) {
		Log.i(tag, "onRestart");
		juhexykjsdk.getInstance(paramActivity).juheonRestart();
	}

	@Override
	public void onDestroy(Activity paramActivity) {
		Log.i(tag, "onDestroy");
		juhexykjsdk.getInstance(paramActivity).juheonDestroy();
		mContext = null;
	}

	@Override
	public void onNewIntent(Intent paramIntent) {
		Log.i(tag, "onNewIntent");
		juhexykjsdk.getInstance(mActivity).juheonNewIntent(paramIntent);
	}

	@Override
	public void onActivityResult(Activity paramActivity, int paramInt1,
								 int paramInt2, Intent paramIntent) {
		Log.i(tag, "onActivityResult");
		juhexykjsdk.getInstance(paramActivity).juheonActivityResult(paramInt1,paramInt2, paramIntent);
	}

	final int init_requestcode = 1000;
	public static final int login_requestcode = 1001;
	public static final int update_role_requestcode = 1002;

	public static ActivityAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	/**
	 * The holder's field is created when getInstance first touches this class, so the single
	 * instance is built lazily by class initialization.
	 */
	private static class AdapterHolder {
		private static ActivityAdapter adapter = new ActivityAdapter();
	}
}
