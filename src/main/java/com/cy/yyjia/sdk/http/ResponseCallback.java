/*
 * Abstract result callback; DownloadManager.post2 reports network errors through onFailure and the
 * raw body through onResult, and never calls onSuccess.
 */
package com.cy.yyjia.sdk.http;

import android.content.Context;

/**
 * 自定义回调
 * 
 * 
 */
public abstract class ResponseCallback<T> {

	public abstract void onSuccess(T msg);

	public abstract void onFailure(int errorCode, String errorDesc,
			Exception exce);

	/**
	 * 直接返回json 数据
	 * @param context
	 * @param json
     */
	public abstract void onResult(Context context, String json);

}
