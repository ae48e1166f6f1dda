/*
 * Connects the game to the MCApiFactory channel SDK by reusing SdkImplLingMi and replacing its
 * init and login. init stores the activity and listener, then sets up the SDK in order: init, the
 * login observer, a logout callback, a real-name callback, and finally allowPrivacy. Login can
 * start from three places: privacy consent, a logout result of "1", or login(). Several SDK
 * methods are looked up by name on the runtime class. Any lookup or call failure is printed, and
 * the remaining steps still run.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mchsdk.open.AuthenticationResult;
import com.mchsdk.open.IGPUserObsv;
import com.mchsdk.open.LogoutCallback;
import com.mchsdk.open.MCApiFactory;
import com.mchsdk.open.PrivacyCallback;
import com.mchsdk.open.RealNameAuthenticationCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;

public class SdkImpl57Huyu extends SdkImplLingMi {

    @Override
    public String getChannelVersion() {
        return "1.0";
    }

    @Override
    public String getChannelName() {
        return "57huyu";
    }

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        // Both fields are inherited. login() later passes this stored activity, and the real-name
        // callback reports through this listener, so init must run before either of them.
        mActivity = activity;
        mPolyListener = polyListener;
        // The privacy callback below reuses this runtime class to find startlogin.
        Class<?> aClass = MCApiFactory.getMCApi().getClass();
        try {
            // getMethod finds only public methods with this exact name and parameter types. If the
            // lookup or the call fails, the stack trace is printed and init goes on to the next
            // step.
            Method init = aClass.getMethod("init", Context.class);
            init.invoke(MCApiFactory.getMCApi(), activity);
            Logger.d("invoke sdk init method end");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            // Registers the inherited loginCallback2 observer as the SDK login callback, using the
            // same print-and-continue reflection.
            Method init = aClass.getMethod("setLoginCallback", IGPUserObsv.class);
            init.invoke(MCApiFactory.getMCApi(), loginCallback2);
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
            public void logoutResult(String action) {
                // A null or empty action is ignored. "1" stops the floating view and starts login
                // again on init's activity, and any other value is only logged.
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if ("1".equals(action)) {
                    Logger.d("注销成功");
                    MCApiFactory.getMCApi().stopFloating(activity);
                    Class<?> logoutClass = MCApiFactory.getMCApi().getClass();
                    try {
                        Method login = logoutClass.getMethod("startlogin", Activity.class);
                        login.invoke(MCApiFactory.getMCApi(), activity);
                        Logger.d("invoke sdk new login method end");
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                } else
                    Log.e("ContentValues", "注销失败");
            }
        });


        MCApiFactory.getMCApi().initRealNameAuthenticationCallback(new RealNameAuthenticationCallback() {
            @Override
            public void authenticationResult(AuthenticationResult authenticationResult) {
                // Age and birthday come from static fields of AuthenticationResult, not from the
                // argument passed to this method.
                int ageStatus = AuthenticationResult.AgeStatus;//年龄段
                String birthday = AuthenticationResult.UserBirthday;//生日
                // Only an age status of 2 is forwarded, as a map holding the single key birthday.
                // Any other status sends nothing to the listener.
                if (ageStatus == 2) {
                    Logger.d("sdk实名认证回调：成功在sdk内进行了实名认证，且已满18周岁，现在游戏可以对该玩家解除相关防沉迷限制,该玩家生日为：" + birthday);
                    Map<String, String> maps = new HashMap<>();
                    maps.put("birthday", birthday);
                    mPolyListener.onSuccess(CallbackCode.CallBack_Renzheng, maps);
                }
            }
        });

        PrivacyCallback privacyCallback = new PrivacyCallback() {
            @Override
            public void userPrivacy(int i) {
                // 返回1：用户同意隐私协议，在回调中调用登录方法
                if (i == 1) {
                    // Starts login with the activity captured by init. For any value other than 1,
                    // the value is only logged and login does not start.
                    try {
                        Method login = aClass.getMethod("startlogin", Activity.class);
                        login.invoke(MCApiFactory.getMCApi(), activity);
                        Logger.d("invoke sdk new login method end");
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    com.tencent.mm.opensdk.utils.Log.e("MainActivity", "privacy:" + i);
                }
            }
        };
        try {
            // Runs after every callback is registered. The privacy callback it receives starts the
            // first login once the value 1 comes back.
            Method login = aClass.getMethod("allowPrivacy", Activity.class, PrivacyCallback.class);
            login.invoke(MCApiFactory.getMCApi(), activity, privacyCallback);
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
    public void login(Activity activity, LoginModel loginModel) {
        // Ignores its activity argument and passes the activity stored by init, so init must have
        // run first.
        Logger.d("invoke sdk new login method start...");
        Class<?> aClass = MCApiFactory.getMCApi().getClass();
        try {
            Method login = aClass.getMethod("startlogin", Activity.class);
            login.invoke(MCApiFactory.getMCApi(), mActivity);
            Logger.d("invoke sdk new login method end");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
