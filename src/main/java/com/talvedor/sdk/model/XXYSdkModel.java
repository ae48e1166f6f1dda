package com.talvedor.sdk.model;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvedor.sdk.base.BaseModel;
import com.talvedor.sdk.bean.XXYAppListBean;
import com.talvedor.sdk.bean.XXYChatMessageBean;
import com.talvedor.sdk.bean.XXYChatTypeBean;
import com.talvedor.sdk.bean.XXYCouponBean;
import com.talvedor.sdk.bean.XXYCustomerInfoBean;
import com.talvedor.sdk.bean.XXYInitSdkBean;
import com.talvedor.sdk.bean.XXYInitSystemBean;
import com.talvedor.sdk.bean.XXYLoginBean;
import com.talvedor.sdk.bean.XXYMyWalletBean;
import com.talvedor.sdk.bean.XXYPayInfoBean;
import com.talvedor.sdk.bean.XXYPayTypeAmtBean;
import com.talvedor.sdk.bean.XXYPayTypeBean;
import com.talvedor.sdk.bean.XXYRealNameAuthBean;
import com.talvedor.sdk.bean.XXYRechargeOrTransferBean;
import com.talvedor.sdk.bean.XXYSecretCodeBean;
import com.talvedor.sdk.bean.XXYSecretManagerBean;
import com.talvedor.sdk.bean.XXYSecretQuestionBean;
import com.talvedor.sdk.bean.XXYSmallListBean;
import com.talvedor.sdk.bean.XXYSmallToGameInfoBean;
import com.talvedor.sdk.bean.XXYSwitchAccountBean;
import com.talvedor.sdk.bean.XXYThirdLoginConfigBean;
import com.talvedor.sdk.bean.XXYUpdateHeadBean;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.config.AppParamConfig;
import com.talvedor.sdk.rx.Result;
import com.talvedor.sdk.rx.RxServerIOException;
import com.talvedor.sdk.utils.DeviceUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 平台服务器接口（AppParamConfig.BASE_URL）：每个请求带上平台、游戏、区服、用户与设备参数，
 * 应答为 {code, msg, data}，code 为 1 时发出 data，否则以 RxServerIOException(msg, code) 结束。
 * 请求在 io 线程执行，结果回到主线程。
 */
public class XXYSdkModel extends BaseModel {

    interface Api {
        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@Url String path, @FieldMap Map<String, String> fields);
    }

    private static final Gson GSON = new Gson();
    private static String sBaseUrl;
    private static Api sApi;

    private static synchronized Api api() {
        String baseUrl = AppParamConfig.BASE_URL.endsWith("/") ? AppParamConfig.BASE_URL : AppParamConfig.BASE_URL + "/";
        if (sApi == null || !baseUrl.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            sApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            sBaseUrl = baseUrl;
        }
        return sApi;
    }

    /**
     * 公共参数
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        put(map, "pid", AppParamConfig.PID);
        put(map, "sourceId", AppParamConfig.SOURCE_ID);
        put(map, "installId", AppParamConfig.INSTALL_ID);
        put(map, "channelId", AppParamConfig.CHANNEL_ID);
        put(map, "gid", AppConfig.getGid());
        put(map, "sid", AppConfig.getSid());
        put(map, "uid", AppConfig.getUid());
        put(map, "mUid", AppConfig.getmUid());
        put(map, "token", AppConfig.getToken());
        put(map, "deviceId", DeviceUtil.getDeviceId());
        put(map, "time", String.valueOf(System.currentTimeMillis() / 1000));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            put(map, keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static void put(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        } else {
            map.remove(key);
        }
    }

    private static <T> Observable<T> request(String path, Map<String, String> params, final Type type) {
        final Type resultType = TypeToken.getParameterized(Result.class, type).getType();
        return api().post(path, params)
                .map(new Function<ResponseBody, T>() {
                    @Override
                    public T apply(ResponseBody body) throws Exception {
                        Result<T> result;
                        try {
                            result = GSON.fromJson(body.string(), resultType);
                        } finally {
                            body.close();
                        }
                        if (result == null) {
                            throw new RxServerIOException("数据解析异常", -1);
                        }
                        if (!result.isSuccess()) {
                            throw new RxServerIOException(result.msg, result.code);
                        }
                        return dataOf(result, type);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressWarnings("unchecked")
    private static <T> T dataOf(Result<T> result, Type type) throws RxServerIOException {
        if (result.data != null) {
            return result.data;
        }
        if (type == Object.class || type == String.class) {
            return (T) (result.msg == null ? "" : result.msg);
        }
        if (TypeToken.get(type).getRawType() == List.class) {
            return (T) new ArrayList<>();
        }
        throw new RxServerIOException("数据为空", result.code);
    }

    private static <T> Observable<T> request(String path, Map<String, String> params, Class<T> type) {
        return request(path, params, (Type) type);
    }

    private static <T> Observable<List<T>> requestList(String path, Map<String, String> params, Class<T> type) {
        return request(path, params, TypeToken.getParameterized(List.class, type).getType());
    }

    private static String str(int value) {
        return String.valueOf(value);
    }

    // ---------------------------------------------------------------- 初始化与上报

    public Observable<XXYInitSdkBean> initSdk(String gid, String extra) {
        return request("sdk/init", params("gid", gid, "extra", extra), XXYInitSdkBean.class);
    }

    public Observable<XXYInitSystemBean> initSystem() {
        return request("sdk/system", params(), XXYInitSystemBean.class);
    }

    public Observable<XXYInitSdkBean> changeGameService(String gid, String gameSid, String gameSname) {
        return request("sdk/changeService", params("gid", gid, "gameSid", gameSid, "gameSname", gameSname), XXYInitSdkBean.class);
    }

    public Observable<Object> uploadRole(String gameSid, String roleNumber, String roleName, String roleLevel,
                                         String roleProfessional, String roleConversion, String roleFighting,
                                         String roleExp, String roleSex, String roleCoins, String roleMoney,
                                         String roleCreateTime, String roleData, String gameSname) {
        return request("role/upload", params("gameSid", gameSid, "roleNumber", roleNumber, "roleName", roleName,
                "roleLevel", roleLevel, "roleProfessional", roleProfessional, "roleConversion", roleConversion,
                "roleFighting", roleFighting, "roleExp", roleExp, "roleSex", roleSex, "roleCoins", roleCoins,
                "roleMoney", roleMoney, "roleCreateTime", roleCreateTime, "roleData", roleData,
                "gameSname", gameSname), Object.class);
    }

    public Observable<Object> uploadDeviceInfo() {
        return request("report/device", params("brand", Build.BRAND, "model", Build.MODEL,
                "osVersion", Build.VERSION.RELEASE), Object.class);
    }

    public Observable<Object> uploadNetInfo() {
        return request("report/net", params(), Object.class);
    }

    public Observable<Object> uploadUserBehavior(String name) {
        return request("report/behavior", params("name", name), Object.class);
    }

    public Observable<Object> uploadUserOnlineTime(int onlineTime) {
        return request("report/onlineTime", params("onlineTime", str(onlineTime)), Object.class);
    }

    public Observable<Object> uploadOnLine() {
        return request("report/online", params(), Object.class);
    }

    public Observable<List<XXYThirdLoginConfigBean>> getThirdLoginConfig() {
        return requestList("sdk/thirdConfig", params(), XXYThirdLoginConfigBean.class);
    }

    public Observable<XXYCustomerInfoBean> getCustomerInfo() {
        return request("sdk/customer", params(), XXYCustomerInfoBean.class);
    }

    // ---------------------------------------------------------------- 登录与账号

    public Observable<XXYLoginBean> accountLogin(String account, String password, String extra) {
        return request("user/login", params("account", account, "password", password, "extra", extra), XXYLoginBean.class);
    }

    /**
     * 手机/邮箱验证码登录；账号未注册且未带密码时服务器返回 303，带上密码则注册并登录
     */
    public Observable<XXYLoginBean> codeLogin(String account, String password, String code) {
        return request("user/codeLogin", params("account", account, "password", password, "code", code), XXYLoginBean.class);
    }

    /**
     * @param regType acc 账号注册，quick 试玩账号，bind 第三方账号
     */
    public Observable<XXYLoginBean> register(String account, String password, String regType, String extra) {
        return request("user/register", params("account", account, "password", password, "regType", regType,
                "extra", extra), XXYLoginBean.class);
    }

    /**
     * 账号已注册时成功，未注册时返回 23
     */
    public Observable<Object> checkAccountIsRegister(String account) {
        return request("user/check", params("account", account), Object.class);
    }

    /**
     * 本机号码一键登录：以运营商令牌换取手机号并登录
     */
    public Observable<XXYLoginBean> getAliYunPhone(String accessToken, String extra) {
        return request("user/aliyun", params("accessToken", accessToken, "extra", extra), XXYLoginBean.class);
    }

    public Observable<XXYLoginBean> getUserInfo() {
        return request("user/info", params(), XXYLoginBean.class);
    }

    public Observable<Object> logoutLogin() {
        return request("user/logout", params(), Object.class);
    }

    /**
     * @param accountType 1 手机 2 邮箱
     */
    public Observable<Object> sendCode(String account, int accountType) {
        return request("user/sendCode", params("account", account, "accountType", str(accountType)), Object.class);
    }

    public Observable<Object> updateUserInfo(String imgUrl, String nickName) {
        return request("user/updateInfo", params("headUrl", imgUrl, "nickName", nickName), Object.class);
    }

    public Observable<Object> updatePassword(String oldPassword, String newPassword) {
        return request("user/updatePassword", params("oldPassword", oldPassword, "newPassword", newPassword), Object.class);
    }

    public Observable<List<XXYUpdateHeadBean>> getHeadList() {
        return requestList("user/headList", params(), XXYUpdateHeadBean.class);
    }

    public Observable<List<XXYSwitchAccountBean>> getDeviceLoginRecord() {
        return requestList("user/devices", params(), XXYSwitchAccountBean.class);
    }

    public Observable<XXYLoginBean> switchAccount(String account, String uid, String accountToken) {
        return request("user/switch", params("account", account, "switchUid", uid, "accountToken", accountToken), XXYLoginBean.class);
    }

    /**
     * 删除本设备的登录记录
     */
    public Observable<Object> deleteAccount(String account, String uid) {
        return request("user/deleteRecord", params("account", account, "deleteUid", uid), Object.class);
    }

    /**
     * 注销当前账号
     */
    public Observable<Object> deleteUser() {
        return request("user/delete", params(), Object.class);
    }

    /**
     * 找回账号：以绑定的手机或邮箱及验证码找回
     */
    public Observable<String> findAccount(String phone, String email, String code, int accountType) {
        return request("user/findAccount", params("phone", phone, "email", email, "code", code,
                "accountType", str(accountType)), String.class);
    }

    /**
     * 找回密码：以密保凭证或密保问题重设密码
     */
    public Observable<Object> setPassword(String account, String password, int secretType, String tel, String email,
                                          String tradeNo, String questionId, String answer) {
        return request("user/setPassword", params("account", account, "password", password,
                "secretType", str(secretType), "phone", tel, "email", email, "tradeNo", tradeNo,
                "questionId", questionId, "answer", answer), Object.class);
    }

    /**
     * 手机或邮箱是否绑定了账号
     */
    public Observable<Object> checkIsBindAccount(String phone, int accountType) {
        return request("user/checkBindAccount", params("account", phone, "accountType", str(accountType)), Object.class);
    }

    // ---------------------------------------------------------------- 实名认证

    public Observable<XXYRealNameAuthBean> getRealNameAuth() {
        return request("real/get", params(), XXYRealNameAuthBean.class);
    }

    public Observable<Object> saveRealNameAuth(String name, String idCard) {
        return request("real/save", params("name", name, "idCard", idCard), Object.class);
    }

    // ---------------------------------------------------------------- 密保

    public Observable<XXYSecretManagerBean> getSecretGuardManager() {
        return request("secret/manager", params(), XXYSecretManagerBean.class);
    }

    public Observable<List<XXYSecretQuestionBean>> getSecretQuestion() {
        return requestList("secret/questions", params(), XXYSecretQuestionBean.class);
    }

    /**
     * @param secretType 1 手机 2 邮箱 3 密保问题
     */
    public Observable<Object> bindSecretGuard(int secretType, String phone, String email, String code,
                                              String questionId, String answer) {
        return request("secret/bind", params("secretType", str(secretType), "phone", phone, "email", email,
                "code", code, "questionId", questionId, "answer", answer), Object.class);
    }

    public Observable<Object> unBindSecretGuard(int secretType, String phone, String email, String code,
                                                String questionId, String answer) {
        return request("secret/unbind", params("secretType", str(secretType), "phone", phone, "email", email,
                "code", code, "questionId", questionId, "answer", answer), Object.class);
    }

    /**
     * 账号是否绑定了该类密保
     */
    public Observable<Object> checkIsBindSecret(String account, int secretType) {
        return request("secret/isBind", params("account", account, "secretType", str(secretType)), Object.class);
    }

    public Observable<Object> checkAccountBindSecret(String account, int secretType) {
        return request("secret/accountBind", params("account", account, "secretType", str(secretType)), Object.class);
    }

    /**
     * 向账号绑定的手机或邮箱发送验证码
     */
    public Observable<XXYSecretCodeBean> getSecretPhoneOrEmailCode(String account, int secretType) {
        return request("secret/sendCode", params("account", account, "secretType", str(secretType)), XXYSecretCodeBean.class);
    }

    public Observable<Object> checkSecretPhoneOrEmail(String account, int secretType, String code) {
        return request("secret/checkCode", params("account", account, "secretType", str(secretType), "code", code), Object.class);
    }

    public Observable<Object> checkSecretQuestion(String account, String questionId, String answer) {
        return request("secret/checkQuestion", params("account", account, "questionId", questionId, "answer", answer), Object.class);
    }

    // ---------------------------------------------------------------- 小号

    public Observable<List<XXYSmallListBean>> getSmallList() {
        return requestList("small/list", params(), XXYSmallListBean.class);
    }

    public Observable<Object> createSmall(String mName, String source, boolean isDefault) {
        return request("small/create", params("mName", mName, "source", source, "isDefault", String.valueOf(isDefault)), Object.class);
    }

    public Observable<Object> updateSmall(String mUid, String mName) {
        return request("small/update", params("smallUid", mUid, "mName", mName), Object.class);
    }

    public Observable<Object> deleteSmall(String mUid) {
        return request("small/delete", params("smallUid", mUid), Object.class);
    }

    public Observable<Object> setDefaultSmall(String mUid) {
        return request("small/default", params("smallUid", mUid), Object.class);
    }

    public Observable<XXYSmallToGameInfoBean> smallToGame(String mUid) {
        return request("small/toGame", params("smallUid", mUid), XXYSmallToGameInfoBean.class);
    }

    // ---------------------------------------------------------------- 支付与钱包

    /**
     * 支付方式：平台币、点券与第三方支付
     */
    public Observable<XXYPayTypeBean> getPayTypeList(String gid, String sid) {
        return request("pay/types", params("payGid", gid, "paySid", sid), XXYPayTypeBean.class);
    }

    public Observable<XXYPayTypeAmtBean> getPayTypeAmtList(String methodId) {
        return request("pay/amounts", params("methodId", methodId), XXYPayTypeAmtBean.class);
    }

    public Observable<List<XXYCouponBean>> getCouponList(String rechargeAmt) {
        return requestList("pay/coupons", params("rechargeAmt", rechargeAmt), XXYCouponBean.class);
    }

    /**
     * 计算实付金额：扣除代金券、平台币、点券
     */
    public Observable<XXYPayInfoBean> getPayInfo(String rechargeAmt, String currency, String ticket, String methodId,
                                                 String discodeCode) {
        return request("pay/info", params("rechargeAmt", rechargeAmt, "currency", currency, "ticket", ticket,
                "methodId", methodId, "discodeCode", discodeCode), XXYPayInfoBean.class);
    }

    public Observable<XXYRechargeOrTransferBean> createGameRechargeOrder(String rechargeAmt, String currency,
                                                                         String ticket, String methodId,
                                                                         String discodeCode, String paypwd,
                                                                         String gameSid, String orderNo,
                                                                         String roleNumber, String roleName) {
        return request("pay/order", params("rechargeAmt", rechargeAmt, "currency", currency, "ticket", ticket,
                "methodId", methodId, "discodeCode", discodeCode, "payPwd", paypwd, "gameSid", gameSid,
                "orderNo", orderNo, "roleNumber", roleNumber, "roleName", roleName), XXYRechargeOrTransferBean.class);
    }

    public Observable<Object> getPayResult(String orderNo) {
        return request("pay/result", params("orderNo", orderNo), Object.class);
    }

    public Observable<Object> setPayPassword(String payPassword) {
        return request("pay/password", params("payPwd", payPassword), Object.class);
    }

    public Observable<List<XXYMyWalletBean>> getCurrencyList() {
        return requestList("wallet/list", params(), XXYMyWalletBean.class);
    }

    /**
     * 币种充值（给自己或代充账号）
     *
     * @param rechargeType 0 SDK内支付 1 H5充值页面
     * @param tradeType    0 充值
     */
    public Observable<XXYRechargeOrTransferBean> currencyRecharge(int rechargeType, String currencyId, int tradeType,
                                                                  String account, String money, String payPassword,
                                                                  String methodId) {
        return request("wallet/recharge", params("rechargeType", str(rechargeType), "currencyId", currencyId,
                "tradeType", str(tradeType), "account", account, "money", money, "payPwd", payPassword,
                "methodId", methodId), XXYRechargeOrTransferBean.class);
    }

    /**
     * 币种转账给其他账号
     *
     * @param tradeType 1 转账
     */
    public Observable<Object> currencyTransfer(String currencyId, int tradeType, String account, String money,
                                               String payPassword, String methodId) {
        return request("wallet/transfer", params("currencyId", currencyId, "tradeType", str(tradeType),
                "account", account, "money", money, "payPwd", payPassword, "methodId", methodId), Object.class);
    }

    // ---------------------------------------------------------------- 应用列表与客服聊天

    public Observable<List<XXYAppListBean>> getAppList(String searchStr, int appType) {
        return requestList("app/list", params("search", searchStr, "appType", str(appType)), XXYAppListBean.class);
    }

    public Observable<List<XXYChatTypeBean>> getChatType() {
        return requestList("chat/types", params(), XXYChatTypeBean.class);
    }

    public Observable<String> getSocketUrl() {
        return request("chat/socket", params(), String.class);
    }

    public Observable<List<XXYChatMessageBean>> getChatMsgRecord(String gameId, int type, int startId, int lastId) {
        return requestList("chat/record", params("gameId", gameId, "chatType", str(type), "startId", str(startId),
                "lastId", str(lastId)), XXYChatMessageBean.class);
    }
}
