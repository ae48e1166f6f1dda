/*
 * Builds and sends the SDK's HTTP requests for configuration, login, registration, verification
 * codes, password reset, account details, role reports, payment, real-name and phone binding.
 * buildBaseParams assembles a common JSON envelope holding a timestamp in seconds, the IP, OS and
 * API type, game info, device info and any stored cookies. Each request method adds its own
 * userInfo or info object, or nothing, then encrypts the whole JSON with CipherUtil under
 * SdkConstants.ENCRYPT_KEY. It posts the result as the single form field params through
 * DownloadManager.post2 to an ApiPath address and hands the caller's ResponseCallback to post2.
 * buildPayParams instead returns the encrypted body as a string.
 */
package com.cy.yyjia.sdk.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.cy.yyjia.sdk.config.ApiPath;
import com.cy.yyjia.sdk.config.AppConstants;
import com.cy.yyjia.sdk.config.SdkConstants;
import com.cy.yyjia.sdk.http.DownloadManager;
import com.cy.yyjia.sdk.http.RequestParams;
import com.cy.yyjia.sdk.http.ResponseCallback;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.CipherUtil;
import com.cy.yyjia.sdk.util.DeviceInfo;
import com.cy.yyjia.sdk.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含 账户相关 账户中心相关 充值 支付 角色信息等接口
 */

public class SdkApi {

    /**
     * Builds a fresh envelope on every call, so each request carries the current time, IP and
     * cookies. Each of the four JSON blocks has its own try, so a JSONException in one leaves the
     * others intact.
     */
    private static JSONObject buildBaseParams(Context context) {
        String deviceInfo = "";
        // Chooses what goes into the imei field. On API 23 or later with a target of 23 or later,
        // the IMEI is used only when READ_PHONE_STATE is granted, and the Android ID otherwise; in
        // every other case the IMEI is read directly. For example, an API 29 device running an app
        // that targets 30 without the permission sends its Android ID as imei.
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.getApplicationContext().getApplicationInfo().targetSdkVersion >= 23) {
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    deviceInfo = DeviceInfo.getImei(context);
                } else {
                    deviceInfo = DeviceInfo.getAndroidId(context);
                }
            } else {
                deviceInfo = DeviceInfo.getImei(context);
            }
        } else {
            deviceInfo = DeviceInfo.getImei(context);
        }

        JSONObject mobileInfo = new JSONObject();
        try {
            mobileInfo.put("model", DeviceInfo.getModel());
            mobileInfo.put("manufacturer", DeviceInfo.getManufacturer());
            mobileInfo.put("osversion", DeviceInfo.getOsVersion());
            // The Android ID is also sent under its own key, so the same value appears twice when
            // it replaced the IMEI.
            mobileInfo.put("androidid", DeviceInfo.getAndroidId(context));
            mobileInfo.put("ip", DeviceInfo.getIp(context));
            mobileInfo.put("imei", deviceInfo);
            mobileInfo.put("imsi", DeviceInfo.getImsi(context));
            mobileInfo.put("mac", DeviceInfo.getMac(context));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject gameInfo = new JSONObject();
        try {
            // Appending an empty string turns the game and channel constants into strings.
            gameInfo.put("gameId", AppConstants.gameId + "");
            gameInfo.put("channelId", AppConstants.channel + "");
            gameInfo.put("versionCode", AppUtils.getVersionCode(context));
            gameInfo.put("gameVersion", SdkConstants.appVersion + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject baseInfo = new JSONObject();
        try {
            // Seconds since the epoch as text: 1234567 ms gives "1234" after integer division.
            baseInfo.put("time", System.currentTimeMillis() / 1000 + "");
            baseInfo.put("ip", DeviceInfo.getIp(context));
            baseInfo.put("osType", "android");
            baseInfo.put("apiType", "sdk");
            baseInfo.put("gameInfo", gameInfo);
            baseInfo.put("mobileInfo", mobileInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String cookies = PrefsStore.getCookieStr(context);
            // The string saved by PrefsStore.setCookieStr must be JSON array text; if it is not,
            // the JSONException is caught and the envelope goes out without a cookies key.
            JSONArray array = new JSONArray(cookies);
            baseInfo.put("cookies", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseInfo;
    }

    //获取配置
    public static void requestConfig(Context context, ResponseCallback responseCallback) {
        // Sends only the base envelope to the version address, with no user fields added.
        // CipherUtil.encrypt receives the full JSON text, and the resulting string becomes the
        // params value that RequestParams.toMap hands to post2.
        RequestParams requestParams = new RequestParams();
        JSONObject baseInfo = buildBaseParams(context);
        String params = CipherUtil.encrypt(baseInfo.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.versionUrl, requestParams.toMap(), responseCallback);
    }

    /**
     * 账号登录
     */
    public static void userLogin(Context context, String userName, String password, String regType, String uid, String openId, String unionId, String nickName, String avatar, ResponseCallback responseCallback) {
        // JSONObject.put with a null value leaves the key out, so any argument passed as null is
        // absent from userInfo rather than sent as null.
        RequestParams requestParams = new RequestParams();
        JSONObject baseInfo = buildBaseParams(context);
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("userName", userName);
            userInfo.put("password", password);
            userInfo.put("regType", regType);
            userInfo.put("uid", uid);
            userInfo.put("openId", openId);
            userInfo.put("unionId", unionId);
            userInfo.put("nickName", nickName);
            userInfo.put("avatar", avatar);
            baseInfo.put("userInfo", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.debug("--->login requesr");
        String params = CipherUtil.encrypt(baseInfo.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.loginUrl, requestParams.toMap(), responseCallback);
    }

    /**
     * 请求短信 验证码
     */
    public static void requestVerifyCode(Context context, String telArea, String contact, String codeType, ResponseCallback responseCallback) {
        RequestParams requestParams = new RequestParams();
        JSONObject params = buildBaseParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("type", contact.contains("@") ? "email" : "phone");//若包含@则输入的是邮箱,否则为手机
            info.put("codeType", codeType);
            info.put("contact", contact);
            info.put("telArea", telArea);
            params.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String send = CipherUtil.encrypt(params.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", send);
        DownloadManager.getInstance().post2(ApiPath.captchaUrl, requestParams.toMap(), responseCallback);
    }


    /**
     * 注册
     */
    public static void userRegister(Context context, String userName, String password, String code, String regType, String idCard, String realName, ResponseCallback responseCallback) {
        // Registration nests its fields under userInfo, like both login calls, while the other
        // requests in this class use info.
        RequestParams requestParams = new RequestParams();
        JSONObject baseInfo = buildBaseParams(context);
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("userName", userName);
            userInfo.put("password", password);
            userInfo.put("code", code);
            userInfo.put("regType", regType);
            userInfo.put("idCard", idCard);
            userInfo.put("realName", realName);
            baseInfo.put("userInfo", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.debug("--->register requesr");
        String params = CipherUtil.encrypt(baseInfo.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.registerUrl, requestParams.toMap(), responseCallback);

    }

    //手机号登录
    public static void phoneLogin(Context context, String userName, String code, ResponseCallback responseCallback) {
        // Sends no password: regType is fixed to phone and the code takes the password's place,
        // posted to the same login address as userLogin.
        RequestParams requestParams = new RequestParams();
        JSONObject baseInfo = buildBaseParams(context);
        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put("userName", userName);
            userInfo.put("code", code);
            userInfo.put("regType", "phone");
            baseInfo.put("userInfo", userInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.debug("--->phoneLogin requesr");
        String params = CipherUtil.encrypt(baseInfo.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.loginUrl, requestParams.toMap(), responseCallback);
    }


    /**
     * 重置密码
     *
     * @param context
     * @param telArea
     * @param contact
     * @param password
     * @param code
     * @param responseCallback
     */
    public static void resetPassword(Context context, String telArea, String contact, String password, String code, ResponseCallback responseCallback) {
        // op is fixed to reset and the email-or-phone choice follows the same @ rule as
        // requestVerifyCode; the request goes to the forget address.
        RequestParams requestParams = new RequestParams();
        JSONObject baseParams = buildBaseParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("op", "reset");
            info.put("type", contact.contains("@") ? "email" : "phone");//若包含@则输入的是邮箱,否则为手机
            info.put("contact", contact);
            info.put("code", code);
            info.put("telArea", telArea);
            info.put("password", password);
            baseParams.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = CipherUtil.encrypt(baseParams.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.forgetUrl, requestParams.toMap(), responseCallback);
    }

    /**
     * 地址信息  op:add edit detail
     */
    public static void manageAddress(Context context, String op, String id, String uid, String name, ResponseCallback responseCallback) {
        // op selects the fields: add sends uid and name, edit sends id, uid and name, and detail
        // sends id and uid. Any other op sends only op and uid. op must not be null, since a
        // NullPointerException from equals is not caught here.
        RequestParams requestParams = new RequestParams();
        JSONObject baseParams = buildBaseParams(context);
        try {

            JSONObject info = new JSONObject();
            info.put("op", op);
            if (op.equals("detail") || op.equals("edit")) {
                info.put("id", id);
            }

            info.put("uid", uid);
            if (op.equals("add") || op.equals("edit")) {
                info.put("name", name);
            }
            baseParams.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = CipherUtil.encrypt(baseParams.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.accountUrl, requestParams.toMap(), responseCallback);
    }


    /**
     * 提交角色信息
     *
     * @param context
     * @param uid
     * @param accountId
     * @param roleId
     * @param roleName
     * @param roleLevel
     * @param server
     * @param responseCallback
     */
    public static void submitRoleInfo(Context context, String uid, String accountId, String roleId, String roleName, String roleLevel, String server, ResponseCallback responseCallback) {
        // All role fields go as strings under info to the role address.
        RequestParams requestParams = new RequestParams();
        JSONObject baseParams = buildBaseParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("uid", uid);
            info.put("accountId", accountId);
            info.put("roleId", roleId);
            info.put("roleName", roleName);
            info.put("roleLevel", roleLevel);
            info.put("server", server);
            baseParams.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = CipherUtil.encrypt(baseParams.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.roleUrl, requestParams.toMap(), responseCallback);
    }


    /**
     * gameId 游戏id
     * uid用户uid
     * time 服务器时间
     * server游戏区服
     * role角色名称
     * goodsId商品id
     * goodsName 商品名称
     * money商品金额
     * cpOrderId游戏方订单id
     * ext透传参数
     */
    public static String buildPayParams(Context context, String gameId, String uid, String time, String server, String role, String goodsId, String goodsName, String money, String cpOrderId, String ext) {
        // Builds the same encrypted envelope as the other calls but returns it as the text
        // params=<cipher> instead of posting it, leaving the sending to the caller. The gameId in
        // info comes from the argument, separate from the gameId inside gameInfo.
        JSONObject baseParams = buildBaseParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("gameId", gameId);
            info.put("uid", uid);
            info.put("time", time);
            info.put("server", server);
            info.put("role", role);
            info.put("goodsId", goodsId);
            info.put("goodsName", goodsName);
            info.put("money", money);
            info.put("cpOrderId", cpOrderId);
            info.put("ext", ext);
            baseParams.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "params=" + CipherUtil.encrypt(baseParams.toString(), SdkConstants.ENCRYPT_KEY);
    }


    /**
     * 提交实名认证
     */
    public static void submitRealNameAuth(Context context, String uid, String realName, String idCard, ResponseCallback responseCallback) {
        // Sends uid, real name and ID number to the ID-card address; no PrefsStore flags are
        // updated by this method.
        RequestParams requestParams = new RequestParams();
        JSONObject baseInfo = buildBaseParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("uid", uid);
            info.put("realName", realName);
            info.put("idCard", idCard);
            baseInfo.put("info", info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = CipherUtil.encrypt(baseInfo.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.idCardUrl, requestParams.toMap(), responseCallback);
    }

    /**
     * @param context
     * @param uid
     * @param to        目标手机号
     * @param telArea   手机区号，如86
     * @param code      验证码
     * @param checkOld  检查原手机号（0：否；1：是）
     * @param callback
     */
    public static void changePhoneBinding(Context context, String uid, String to, String telArea, String code, String checkOld, ResponseCallback callback) {
        // op is fixed to phone, and checkOld is passed through as given (0 or 1 per the parameter
        // notes) to the user address.
        RequestParams requestParams = new RequestParams();
        JSONObject baseInfo = buildBaseParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("uid", uid);
            info.put("op", "phone");
            info.put("to", to);
            info.put("telArea", telArea);
            info.put("code", code);
            info.put("checkOld", checkOld);
            baseInfo.put("info", info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = CipherUtil.encrypt(baseInfo.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.userUrl, requestParams.toMap(), callback);
    }

    //账户中心信息
    public static void requestAccountInfo(Context context, String uid, ResponseCallback responseCallback) {
        // gameInfo stringifies AppConstants.gameId, but info.gameId is put with the constant's own
        // type; the request goes to the checkYhq address.
        RequestParams requestParams = new RequestParams();
        JSONObject baseInfo = buildBaseParams(context);
        try {
            JSONObject info = new JSONObject();
            info.put("uid", uid);

            info.put("gameId", AppConstants.gameId);
            baseInfo.put("info", info);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = CipherUtil.encrypt(baseInfo.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.checkYhqUrl, requestParams.toMap(), responseCallback);
    }

    /**
     * The body is the base envelope alone, so the stored cookies and the device and game fields
     * are all this request carries.
     */
    public static void checkLogin(Context context, ResponseCallback responseCallback) {
        RequestParams requestParams = new RequestParams();
        JSONObject baseInfo = buildBaseParams(context);
        LogUtils.info("--->checkLogin requesr");
        String params = CipherUtil.encrypt(baseInfo.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.checkLoginUrl, requestParams.toMap(), responseCallback);
    }


    /**
     * Same shape as checkLogin, but posted to the auth address.
     */
    public static void authLogin(Context context, ResponseCallback responseCallback) {
        RequestParams requestParams = new RequestParams();
        JSONObject baseInfo = buildBaseParams(context);
        LogUtils.info("--->authLogin requesr");
        String params = CipherUtil.encrypt(baseInfo.toString(), SdkConstants.ENCRYPT_KEY);
        requestParams.put("params", params);
        DownloadManager.getInstance().post2(ApiPath.authUrl, requestParams.toMap(), responseCallback);
    }
}
