/*
 * Reuses the behaviour of the parent SdkImpl29OuEr. It overrides login to call the manager's
 * showLogin through reflection, lets controlFlow only show the float view once init is done, and
 * reports its own version and channel name.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Context;

import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.OnLoginListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.util.Logger;

public class SdkImplGaoYang extends SdkImpl29OuEr {

    @Override
    public void login(Activity activity, LoginModel model) {
        initListener();
        Logger.d("invoke sdk new login method start...");
        Class<?> c = WancmsSDKManager.getInstance(activity).getClass();
        try {
            // showLogin(Context, OnLoginListener) is looked up on the manager's runtime class. If
            // any reflection step fails, the stack trace is printed and no login screen opens.
            Method m = c.getMethod("showLogin", Context.class, OnLoginListener.class);
            m.invoke(WancmsSDKManager.getInstance(activity), activity, onLoginListener);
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
    public void controlFlow(Activity activity, boolean show) {
        if (!isInit)
            return;

        // When show is false nothing happens; the float is only shown, using the inherited
        // logoutListener.
        if (show)
            WancmsSDKManager.getInstance(activity).showFloatView(logoutListener);
    }

    @Override
    public String getChannelVersion() {
        return "1.5";
    }

    @Override
    public String getChannelName() {
        return "gaoyang";
    }
}
