/*
 * Connects QuickSDK's user operations to the juhexykjsdk channel SDK: login, logout and role
 * reporting go to the channel, and the channel's callbacks become QuickSDK notifier calls. A
 * successful channel login builds a UserInfo from the channel's uid, name and token and sends it
 * to the QuickSDK server through Connect. Only after the server answers does the code fill in age
 * and real-name data, pass them to ExtendAdapter and notify the game. The current user is held in
 * the userInfo field, which logoutSuccessed resets to null, and getUserInfo returns whatever that
 * field holds at the time.
 */
package com.quicksdk.apiadapter.wan5144;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;

import sdk.newsdk.com.juhesdk.JuheXinyouCallBackNumber;
import sdk.newsdk.com.juhesdk.JuheXinyouListener;
import sdk.newsdk.com.juhesdk.juhexykjsdk;
import sdk.newsdk.com.juhesdk.model.JuheCreatRoleModel;
import sdk.newsdk.com.juhesdk.model.JuheLoginback;

public class UserAdapter implements IUserAdapter {

    /**
     * Holder idiom: the single instance is created the first time getInstance loads this class.
     */
    private static class AdapterHolder {
        private static UserAdapter adapter = new UserAdapter();
    }

    /**
     * Set by loginSuccessed or switchAccountSuccessed and reset by logoutSuccessed, so it is null
     * before any login and again after logout.
     */
    private UserInfo userInfo = null;
    private String tag = ActivityAdapter.tag;

    @Override
    public void login(final Activity activity) {
        Log.d(tag, "login");
        try {
            // login channel sdk
            juhexykjsdk.getInstance(activity).login(new JuheXinyouListener() {
                @Override
                public void onSuccess(int arg0, Object arg1) {
                    Log.d(tag, "login callback");
                    if (arg0 == JuheXinyouCallBackNumber.CallBack_Login) {
                        JuheLoginback jsdk = (JuheLoginback) arg1;

                        String channelName = jsdk.getUname();
                        String channelUID = jsdk.getUid();
                        String channelToken = jsdk.getToken();
                        // showFlat runs before the server login starts; the logout callback later
                        // calls hindFlat.
                        juhexykjsdk.getInstance(activity).showFlat();
                        // The channel's uid, name and token are passed in the order loginSuccessed
                        // expects: userID, userName, token.
                        loginSuccessed(activity, channelUID, channelName, channelToken);
                    }
                    if (arg0 == JuheXinyouCallBackNumber.CallBack_LoginExit) {
                        logoutSuccessed();
                    }
                }
            });
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGIN);
            loginFailed(e);
        }
    }

    @Override
    public void logout(final Activity activity) {
        Log.d(tag, "logout");
        try {
            // logout channel sdk
            juhexykjsdk.getInstance(activity).loginout(new JuheXinyouListener() {
                @Override
                public void onSuccess(int arg0, Object arg1) {
                    Log.d(tag, "loginout callback");
                    if (arg0 == JuheXinyouCallBackNumber.CallBack_LoginExit) {
                        logoutSuccessed();
                        // logoutSuccessed runs first, so the stored user is already cleared when
                        // hindFlat is called.
                        juhexykjsdk.getInstance(activity).hindFlat();
                    }
                }
            });
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e);
        }
    }

    @Override
    public void setGameRoleInfo(final Activity activity, GameRoleInfo roleInfo, boolean createRole) {
        Log.d(tag, "setGameRoleInfo");
        // The CheckGameRoleInfo getters below are called only after the role has been handed to it
        // here.
        CheckGameRoleInfo.setGameRoleInfo(roleInfo);
        String gameID = CheckGameRoleInfo.getGameRoleID();
        String gameName = CheckGameRoleInfo.getGameRoleName();
        String gameLevel = CheckGameRoleInfo.getGameRoleLevel();
        // Profession, power and the server fields are read directly from roleInfo rather than
        // through CheckGameRoleInfo.
        String gameProfession = roleInfo.getProfession();
        // Constant values: setConversion and setExperience both receive "1", and sex and role data
        // are sent as empty strings, whatever the role holds.
        String gameFashion = "1";
        String gameFight = roleInfo.getGameRolePower();
        String gamePayid = "1";

        JuheCreatRoleModel juheCreatRole = new JuheCreatRoleModel();
        juheCreatRole.setConversion(gameFashion);
        juheCreatRole.setLevel(gameLevel);
        juheCreatRole.setExperience(gamePayid);
        juheCreatRole.setFighting(gameFight);
        juheCreatRole.setRoleid(gameID);
        juheCreatRole.setRolename(gameName);
        juheCreatRole.setProfessional(gameProfession);

        juheCreatRole.setSid(roleInfo.getServerID());
        juheCreatRole.setSname(roleInfo.getServerName());

        juheCreatRole.setSex("");

        juheCreatRole.setCoins(CheckGameRoleInfo.getGameBalance());//设置游戏内虚拟币

        juheCreatRole.setRoleData("");//游戏保留字段

        juheCreatRole.setCreateTime(CheckGameRoleInfo.getRoleCreateTime());//角色创建时间
        // createRole selects the channel call: creatRole when true, upRole otherwise; both receive
        // the same model.
        if (createRole) {

            juhexykjsdk.getInstance(activity).creatRole(juheCreatRole, new JuheXinyouListener() {

                @Override
                public void onSuccess(int arg0, Object arg1) {
                    // Only the CallBack_CreatRole code is logged here, while the upRole listener
                    // logs for every code it receives.
                    if (arg0 == JuheXinyouCallBackNumber.CallBack_CreatRole) {
                        Log.d(tag, "setGameRoleInfo succeed");
                    }
                }
            });

        } else {

            juhexykjsdk.getInstance(activity).upRole(juheCreatRole, new JuheXinyouListener() {

                @Override
                public void onSuccess(int arg0, Object arg1) {
                    Log.d(tag, "setGameRoleInfo upRole succeed");
                }
            });
        }
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        return userInfo;
    }

    /**
     * Stores the channel credentials in userInfo first, then asks the QuickSDK server to verify
     * them through Connect; the game's login notifier is called only from the server's reply, not
     * from the channel callback.
     */
    public void loginSuccessed(final Activity activity, String userID, String userName, String token) {
        Log.d(tag, "login successed");
        // set user info
        userInfo = new UserInfo();
        userInfo.setUID(userID);
        userInfo.setUserName(userName);
        userInfo.setToken(token);

        // send login info to quick server. then do the QuickSDK login
        // notifier.

        Connect.getInstance().login(activity, userInfo, new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo arg0) {
                Log.d(tag, "arg0.getUID()=======" + arg0.getUID());
                Log.d(tag, "arg0.getUserName()=======" + arg0.getUserName());
                Log.d(tag, "arg0.getRealName()=======" + arg0.getRealName());
                Log.d(tag, "arg0.getAge()=======" + arg0.getAge());
                Log.d(tag, "arg0.getExtra()=======" + arg0.getExtra());

                boolean isAdultChannel = false;
                int ageChannel = 0;

                // Real-name status counts as adult only when the server sends exactly "1"; an
                // empty value or any other value leaves isAdultChannel false.
                if (!TextUtils.isEmpty(arg0.getRealName()) && arg0.getRealName().equals("1")) {
                    isAdultChannel = true;
                }
                // Age defaults to 0: an empty value, the literal "null" or anything
                // Integer.parseInt rejects, such as "18y", all end as 0, while "18" gives 18.
                if (!TextUtils.isEmpty(arg0.getAge()) && !arg0.getAge().equals("null")) {
                    try {
                        ageChannel = Integer.parseInt(arg0.getAge());
                    } catch (Exception e) {
                        ageChannel = 0;
                    }
                }

                // These updates go to the userInfo field, so a user with no usable age is stored
                // with "0", while the notifier below receives arg0 as the server returned it.
                userInfo.setAge("" + ageChannel);
                userInfo.setRealName(arg0.getRealName());
                ExtendAdapter.getInstance().setAdultChannel(isAdultChannel);
                ExtendAdapter.getInstance().setAgeChannel(ageChannel);
                if (QuickSDK.getInstance().getLoginNotifier() != null)
                    QuickSDK.getInstance().getLoginNotifier().onSuccess(arg0);
            }

            @Override
            public void onFailed(String arg0, String arg1) {
                if (QuickSDK.getInstance().getLoginNotifier() != null)
                    QuickSDK.getInstance().getLoginNotifier().onFailed("登录失败:" + arg0, "" + arg1);
            }

            @Override
            public void onCancel() {
                if (QuickSDK.getInstance().getLoginNotifier() != null)
                    QuickSDK.getInstance().getLoginNotifier().onCancel();
            }
        });
    }

    /**
     * Used for exceptions thrown synchronously by the channel login call; t.getMessage() is passed
     * on even when it is null.
     */
    public void loginFailed(Throwable t) {
        Log.e(tag, "login failed");
        SdkAdapter.printThrowableInfo(t);
        if (QuickSDK.getInstance().getLoginNotifier() != null)
            QuickSDK.getInstance().getLoginNotifier().onFailed(t.getMessage(), "");
    }

    public void loginFailed(String msg) {
        Log.e(tag, "login failed content：" + msg);
        if (QuickSDK.getInstance().getLoginNotifier() != null)
            QuickSDK.getInstance().getLoginNotifier().onFailed(msg == null ? "" : msg, "");
    }

    public void loginCanceled() {
        Log.d(tag, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null)
            QuickSDK.getInstance().getLoginNotifier().onCancel();
    }

    /**
     * Stores the credentials the same way loginSuccessed does, but hands QuickSDK's switch-account
     * notifier straight to Connect, so no age or real-name handling runs and ExtendAdapter is not
     * updated.
     */
    public void switchAccountSuccessed(final Activity activity, String userID, String userName, String token) {
        Log.d(tag, "switchAccount successed");
        // set user info
        userInfo = new UserInfo();
        userInfo.setUID(userID);
        userInfo.setUserName(userName);
        userInfo.setToken(token);
        Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
    }

    public void switchAccountFailed(String msg) {
        Log.e(tag, "switchAccount failed content：" + msg);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null)
            QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(msg == null ? "" : msg, "");
    }

    public void switchAccountCanceled() {
        Log.d(tag, "switchAccount canceled");
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null)
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
    }

    /**
     * Clears the stored user before notifying, so getUserInfo returns null from this point on.
     */
    public void logoutSuccessed() {
        Log.d(tag, "logout successed");
        userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null)
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void logoutFailed(Throwable t) {
        Log.e(tag, "logout failed");
        SdkAdapter.printThrowableInfo(t);
        if (QuickSDK.getInstance().getLogoutNotifier() != null)
            QuickSDK.getInstance().getLogoutNotifier().onFailed(t.getMessage(), "");
    }

    public void logoutFailed(String msg) {
        Log.e(tag, "logout failed content：" + msg);
        if (QuickSDK.getInstance().getLogoutNotifier() != null)
            QuickSDK.getInstance().getLogoutNotifier().onFailed(msg == null ? "" : msg, "");
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.adapter;
    }

}
