package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

/** Stand-in for the QuickSDK host (which loads channel plug-ins and can't be had here): called members only. */
public interface IExtendAdapter {

    String callFunction(Activity activity, int funcType);

    void callFunctionWithParams(Activity activity, int funcType, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callback, Object... params);

    boolean isFunctionSupported(int funcType);
}
