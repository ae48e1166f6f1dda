/*
 * Persists SDK state in one SharedPreferences file through SpUtil. That state covers login and
 * auto-login flags, cookies, session, uid and account ids, the last user name and password, a
 * remembered-account list and per-user verification results. Every method resolves SpUtil with the
 * application context and the same file name, so all calls share one store and need no setup
 * order. Passwords go through AppUtils.encode on write and AppUtils.decode on read. The
 * remembered-account list is a JSON array string that saveLoginUser rewrites from the map
 * getLoginUserMap builds, and per-user keys are a fixed prefix with the uid appended directly.
 */
package com.cy.yyjia.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.SpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地 SharedPreferences 存储
 */

public class PrefsStore {

    public static void setLoggedIn(Context context, boolean loggedIn) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putBoolean("isLogin", loggedIn);
    }

    public static boolean isLoggedIn(Context context) {
        // Defaults to false when the flag was never written.
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").getBoolean("isLogin", false);
    }

    public static void setCookies(Context context,String cookies){
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString("cookies",cookies);
    }

    public static String getCookies(Context context){
        // cookies and cookiestr are separate keys; SdkApi reads only cookiestr, parsing it as a
        // JSON array for every request envelope.
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").get("cookies");
    }

    public static void setCookieStr(Context context, String cookies) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString("cookiestr", cookies);
    }


    public static String getCookieStr(Context context) {
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").get("cookiestr");
    }
    /**
     * 存储 sessionId
     */
    public static void setSessionId(Context context, String sessionId) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString("sessionId", sessionId);
    }

    public static String getSessionId(Context context) {
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").getString("sessionId", "");
    }

    public static void setUid(Context context, String uid) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString("uid", uid);
    }

    public static String getUid(Context context) {
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").getString("uid", "");
    }

    /**
     * accountId  游戏账号id
     */
    public static void setAccountId(Context context, String accountId) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString("account_id", accountId);
    }

    public static String getAccountId(Context context) {
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").getString("account_id", "");
    }

    public static void clearLoginUsers(Context context) {
        // Removes the whole remembered-account list; the per-index username_ keys written by
        // getLoginUserMap stay in place.
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").remove("loginUserList");
    }

    public static void removeValue(Context context, String key) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").remove(key);
    }

    public static void saveValue(Context context, String key, String value) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString(key, value);
    }

    /**
     * 存储 用户相关信息
     *
     * password 单独加密处理
     */

    public static void clearUserName(Context context) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").remove("userName");
    }

    public static void setUserName(Context context, String userName) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString("userName", userName);
    }

    public static String getUserName(Context context) {
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").getString("userName", "");
    }

    /**
     * 清空密码
     * @param context
     */
    public static void clearPassword(Context context) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").remove("password");
    }

    public static void setPassword(Context context, String password) {
        // The password is stored as the output of AppUtils.encode, and getPassword reverses it
        // with AppUtils.decode, so the two must stay paired.
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString("password", AppUtils.encode(password));
    }

    public static String getPassword(Context context) {
        return AppUtils.decode(SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").getString("password", ""));
    }

    //自动登录
    public static void setAutoLogin(Context context, boolean autoLogin) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putBoolean("isAutoLogin", autoLogin);
    }

    public static boolean isAutoLogin(Context context) {
        // Auto-login defaults to true, so it is on until setAutoLogin(false) is called.
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").getBoolean("isAutoLogin", true);
    }

    /**
     * 设置 隐藏悬浮球
     *
     * @param context
     * @param hide
     */
    public static void setHideFloatBall(Context context, boolean hide) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putBoolean("isHideFloatBall", hide);
    }

    /**
     * Adds or updates a user in the remembered list, then writes the whole map back as JSON in
     * reverse map order. Because put keeps an existing key's position, the result depends on
     * history. Stored [A,B] plus a new C gives map A,B,C and writes [C,B,A]; re-saving B next
     * gives map C,B,A and writes [A,B,C].
     */
    public static void saveLoginUser(Context context, String username, String password) {

        LinkedHashMap<String, String> loginUserMap = getLoginUserMap(context);
        loginUserMap.put(username, password);
        List<Map.Entry<String, String>> entryList = new ArrayList<>(loginUserMap.entrySet());
        String userList = "[";
        //[{"userName":"aaa","password":"bbb"},{"userName":"ccc","password":"ddd"}]
        for (ListIterator<Map.Entry<String, String>> iterator = entryList.listIterator(loginUserMap.size()); iterator.hasPrevious(); ) {
            Map.Entry<String, String> entry = iterator.previous();
            // Only the password is passed through AppUtils.encode; the user name is placed between
            // the quotes as it is.
            String user = "{\"userName\":\"" + entry.getKey() + "\"," + "\"password\":\"" + AppUtils.encode(entry.getValue()) + "\"" + "},";
            userList += user;
        }
        // The map holds at least the entry just put, so the string always ends with a comma, which
        // is cut before the array is closed; for one user, [{...}, becomes [{...}].
        userList = userList.substring(0, userList.length() - 1) + "]";
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString("loginUserList", userList);

    }

    /**
     * Rebuilds the remembered users from the stored JSON array, in array order and with decoded
     * passwords; an empty or missing list gives an empty map.
     */
    public static LinkedHashMap<String, String> getLoginUserMap(Context context) {
        String userListStr = SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").getString("loginUserList", "");

        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(userListStr)) {
            try {
                JSONArray jsonArray = new JSONArray(userListStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String userName = jsonObject.getString("userName");
                    // As a side effect, each element's name is also written under username_0,
                    // username_1 and so on by index. This happens before the length check, so
                    // names the map skips are still written there.
                    saveValue(context, "username_" + i, userName);
                    String password = jsonObject.getString("password");
                    password = AppUtils.decode(password);
                    // Only names of 1 to 24 characters enter the map, so longer ones drop out of
                    // the list the next time saveLoginUser rewrites it; a repeated name keeps its
                    // first position and its last password.
                    if(userName.length()<25 && userName.length()>0)
                        linkedHashMap.put(userName, password);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return linkedHashMap;
    }


    public static void setThirdLogin(Context context, boolean thirdLogin) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putBoolean("isThirdLogin", thirdLogin);
    }

    public static boolean isThirdLogin(Context context) {
        // Like auto-login, the third-party login flag defaults to true when it was never set.
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").getBoolean("isThirdLogin", true);
    }

    /**
     * 账户中心相关
     */
    //实名认证
    public static void setRealNameAuthenticated(Context context, boolean authenticated, String uid) {
        // The uid is appended with no separator, so uid 123 gives the key
        // real_name_authentication123. Each user's flag is therefore separate, and users never
        // written read as false.
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putBoolean("real_name_authentication" + uid, authenticated);
    }

    public static boolean isRealNameAuthenticated(Context context, String uid) {
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").getBoolean("real_name_authentication" + uid, false);
    }

    //授权的 身份证
    public static void setAuthIdCard(Context context, String idCard, String uid) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString("authentication_id_card" + uid, idCard);
    }

    public static String getAuthIdCard(Context context, String uid) {
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").get("authentication_id_card" + uid);
    }

    //授权的 真名
    public static void setAuthRealName(Context context, String realName, String uid) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString("authentication_real_name" + uid, realName);
    }

    public static String getAuthRealName(Context context, String uid) {
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").get("authentication_real_name" + uid);
    }

    //授权的 年龄
    public static void setAuthAge(Context context, String age, String uid) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putString("authentication_age" + uid, age);
    }

    public static String getAuthAge(Context context, String uid) {
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").get("authentication_age" + uid);
    }

    //手机绑定
    public static void setPhoneBound(Context context, boolean bound, String uid) {
        SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").putBoolean("binding_phone" + uid, bound);
    }

    public static boolean isPhoneBound(Context context, String uid) {
        return SpUtil.getInstance(context.getApplicationContext(), "yyj_sdk_sp").getBoolean("binding_phone" + uid, false);
    }

}
