package com.mchsdk.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.Accounts;
import standin.Billing;
import standin.FloatBall;

/**
 * Stand-in for the MC channel SDK's API object (com.mchsdk.open), a sign-in and billing service that
 * can't be had here. Init succeeds; login signs in the install's account (standin.Accounts) and then
 * reports the account's real-name record, if the install has one (SharedPreferences "<sdk>_realname",
 * key "birthday", yyyy-MM-dd, which the SDK's own real-name form would write); pay answers unpaid
 * unless standin.Billing says paid; the exit dialog answers "exit the game"; the float ball is a view
 * on the activity's window. Answers come on the main looper, as the SDK's own UI would give them.
 * The methods that the adapters look up by reflection (init, startlogin, setLoginCallback, allowPrivacy,
 * initApplication, onPause, onActivityResult) are here under the names and parameters they look for.
 * The 52uyx and youyi builds of the SDK (com.mchsdk.uyxopen, com.youyisdk.open) are this class under
 * their own account, with their own callback types.
 */
public class MCApi {
    private final String sdk;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IGPUserObsv loginCallback;
    private LogoutCallback logoutCallback;
    private RealNameAuthenticationCallback realNameCallback;

    public MCApi(String sdk) {
        this.sdk = sdk;
    }

    public void initApplication(Application application) {
    }

    public void init(Context context) {
        init(context, true, null);
    }

    public void init(Context context, boolean landscape) {
        init(context, landscape, null);
    }

    public void init(Context context, IGPSDKInitObsv initObsv) {
        init(context, true, initObsv);
    }

    public void init(Context context, boolean landscape, final IGPSDKInitObsv initObsv) {
        if (initObsv != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    initObsv.onInitFinish(1);
                }
            });
        }
    }

    public void allowPrivacy(Activity activity, final PrivacyCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.userPrivacy(1);
            }
        });
    }

    public void setLoginCallback(IGPUserObsv callback) {
        loginCallback = callback;
    }

    public void initLogoutCallback(LogoutCallback callback) {
        logoutCallback = callback;
    }

    public void initRealNameAuthenticationCallback(RealNameAuthenticationCallback callback) {
        realNameCallback = callback;
    }

    public boolean isLogin() {
        return Accounts.current(sdk) != null;
    }

    public void startlogin(Activity activity) {
        startlogin(activity, loginCallback);
    }

    public void startlogin(Context context) {
        startlogin(context, loginCallback);
    }

    public void startlogin(Context context, final IGPUserObsv callback) {
        loginCallback = callback;
        final Accounts.Account account = Accounts.login(context, sdk);
        final String birthday = context.getSharedPreferences(sdk + "_realname", Context.MODE_PRIVATE)
                .getString("birthday", null);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinish(new GPUserResult(1, account.uid, account.token, account.name));
                }
                if (birthday != null && realNameCallback != null) {
                    AuthenticationResult.AgeStatus = age(birthday) >= 18 ? 2 : 1;
                    AuthenticationResult.UserBirthday = birthday;
                    realNameCallback.authenticationResult(new AuthenticationResult());
                }
            }
        });
    }

    public void loginout(Activity activity) {
        Accounts.logout(sdk);
        if (logoutCallback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                logoutCallback.logoutResult("1");
            }
        });
    }

    public void pay(Activity activity, OrderInfo order, final PayCallback callback) {
        final boolean paid = isLogin() && order.amount > 0 && Billing.isPaid();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.callback(paid ? "0" : "-1");
            }
        });
    }

    public void uploadRole(RoleInfo role, final UploadRoleCallBack callback) {
        final boolean uploaded = isLogin() && role.roleId != null && !role.roleId.isEmpty();
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onUploadComplete(uploaded ? "1" : "0");
            }
        });
    }

    public void exitDialog(Activity activity, final IGPExitObsv callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                GPExitResult result = new GPExitResult();
                result.mResultCode = -2;
                callback.onExitFinish(result);
            }
        });
    }

    public void startFloating(Activity activity) {
        FloatBall.show(activity, sdk);
    }

    public void stopFloating(Activity activity) {
        FloatBall.hide(activity, sdk);
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }

    private static int age(String birthday) {
        Calendar born = Calendar.getInstance();
        try {
            born.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday));
        } catch (ParseException e) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }
}
