/*
 * Holds the signed-in user's profile and session values, the app IDs and keys for third-party and
 * local login, and feature switches for login, registration, account-security and menu options,
 * all as process-wide static state. Each value lives in a private static field that is read and
 * written only through its own static getter and setter, which return or assign directly with no
 * validation, copying or locking. The last setter call wins, and every reader of the class sees
 * that value. Nothing is initialised here: until a setter runs, flags read false, numbers read
 * zero, and strings and lists read null, so callers must fill it before reading.
 */
package com.talvedor.sdk.config;

import com.talvedor.sdk.bean.XXYInitSystemBean;

import java.util.List;

/**
 * Has only static members and declares no constructor, so it is used through the class itself and
 * never needs an instance.
 */
public class AppConfig {

    //用户登录时是否需要绑定密保
    private static boolean isNeedBindSecret;
    /**
     * Reads false until setIsNeedBindSecret(true) is called, so the default is that no binding is
     * asked for.
     */
    public static boolean isIsNeedBindSecret() {
        return isNeedBindSecret;
    }
    public static void setIsNeedBindSecret(boolean isNeedBindSecret) {
        AppConfig.isNeedBindSecret = isNeedBindSecret;
    }

    //用户UID
    private static String uid;

    /**
     * Returns null until setUid runs. Nothing in this class clears the value except a later
     * setUid(null), so a stale UID remains after logout unless a caller resets it.
     */
    public static String getUid() {
        return uid;
    }

    /**
     * Overwrites any earlier UID without checking for null or empty input, so passing null is how
     * the value is cleared.
     */
    public static void setUid(String uid) {
        AppConfig.uid = uid;
    }

    //第三方登录的mUid
    private static String mUid;

    /**
     * Stored apart from uid, and setting one never touches the other. After a change of login
     * type, the other field keeps its old value unless it is also set.
     */
    public static String getmUid() {
        return mUid;
    }

    public static void setmUid(String mUid) {
        AppConfig.mUid = mUid;
    }

    private static String gid;

    /**
     * Null until setGid is called.
     */
    public static String getGid() {
        return gid;
    }

    public static void setGid(String gid) {
        AppConfig.gid = gid;
    }

    //sid
    private static String sid;

    /**
     * Kept exactly as given, with no expiry. It stays until it is replaced or set to null.
     */
    public static String getSid() {
        return sid;
    }

    public static void setSid(String sid) {
        AppConfig.sid = sid;
    }

    //token
    private static String token;

    /**
     * Returned as stored. This class never refreshes or validates the token, so a null result
     * means no setToken call has stored one yet.
     */
    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        AppConfig.token = token;
    }

    //用户nickName
    private static String nickName;

    public static String getNickName() {
        return nickName;
    }

    public static void setNickName(String nickName) {
        AppConfig.nickName = nickName;
    }

    private static String headerImg;

    /**
     * Null until setHeaderImg runs.
     */
    public static String getHeaderImg() {
        return headerImg;
    }

    public static void setHeaderImg(String headerImg) {
        AppConfig.headerImg = headerImg;
    }

    //用户所在城市
    private static String city;

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        AppConfig.city = city;
    }

    //用户所在地址
    private static String address;

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        AppConfig.address = address;
    }

    //用户性别，1男2女3保密
    private static String sex;

    /**
     * The codes from the field comment are stored as a String, so callers must compare with
     * "1".equals(getSex()), not == 1. Before any set it reads null, not "3".
     */
    public static String getSex() {
        return sex;
    }

    public static void setSex(String sex) {
        AppConfig.sex = sex;
    }

    //用户年龄
    private static int age;

    /**
     * Reads 0 until set, so an age that was never supplied cannot be told apart from an explicit
     * 0.
     */
    public static int getAge() {
        return age;
    }

    public static void setAge(int age) {
        AppConfig.age = age;
    }

    //用户手机号码
    private static String phone;

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        AppConfig.phone = phone;
    }

    //用户邮箱
    private static String email;

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        AppConfig.email = email;
    }

    //用户微信号
    private static String weChat;

    public static String getWeChat() {
        return weChat;
    }

    public static void setWeChat(String weChat) {
        AppConfig.weChat = weChat;
    }

    //用户QQ号
    private static String qq;

    public static String getQq() {
        return qq;
    }

    public static void setQq(String qq) {
        AppConfig.qq = qq;
    }

    //VIP等级
    private static int vipLevel;

    public static int getVipLevel() {
        return vipLevel;
    }

    public static void setVipLevel(int vipLevel) {
        AppConfig.vipLevel = vipLevel;
    }

    //平台币总数
    private static long coin;

    /**
     * A long, so large balances do not overflow an int. A default of 0 looks the same as an unset
     * balance.
     */
    public static long getCoin() {
        return coin;
    }

    public static void setCoin(long coin) {
        AppConfig.coin = coin;
    }

    //积分总数
    private static long integral;

    /**
     * Same rule as coin: 0 both before any set and for a real zero total.
     */
    public static long getIntegral() {
        return integral;
    }

    public static void setIntegral(long integral) {
        AppConfig.integral = integral;
    }

    //总款项
    private static long count;

    /**
     * Read as 0 until setCount runs. No arithmetic is done here, so any sum is the caller's job.
     */
    public static long getCount() {
        return count;
    }

    public static void setCount(long count) {
        AppConfig.count = count;
    }


    //是否实名认证  1已实名认证 0未实名认证(未知)  2游客未实名 3未成年游戏登录超过60分钟
    private static int isFcm;

    /**
     * Returns an int, not a boolean, so callers compare it with the codes in the field comment,
     * for example isIsFcm() == 3. Before any set it reads 0, which the comment lists as the
     * unverified or unknown code.
     */
    public static int isIsFcm() {
        return isFcm;
    }

    /**
     * Accepts any int. A value outside 0 to 3 is stored unchanged, and nothing here rejects it.
     */
    public static void setIsFcm(int fcm) {
        AppConfig.isFcm = fcm;
    }

    private static boolean isStarVip;

    /**
     * Reads false until setIsStarVip(true) is called.
     */
    public static boolean isIsStarVip() {
        return isStarVip;
    }

    public static void setIsStarVip(boolean starVip) {
        AppConfig.isStarVip = starVip;
    }

    //是否设置支付密码
    private static boolean isPayPwd;

    /**
     * Reads false until set, so before configuration every reader sees no pay password.
     */
    public static boolean isIsPayPwd() {
        return isPayPwd;
    }

    public static void setIsPayPwd(boolean pay_pwd) {
        AppConfig.isPayPwd = pay_pwd;
    }

    //QQAppID
    private static String qqAppId;

    public static String getQqAppId() {
        return qqAppId;
    }

    /**
     * Each ID and its matching key have separate setters, so one can be set while its partner is
     * still null. Callers need both present before they use a provider.
     */
    public static void setQqAppId(String qqAppId) {
        AppConfig.qqAppId = qqAppId;
    }

    //QQKey
    private static String qqAppKey;

    public static String getQqAppKey() {
        return qqAppKey;
    }

    public static void setQqAppKey(String qqAppKey) {
        AppConfig.qqAppKey = qqAppKey;
    }

    //微信AppID
    private static String weChatAppId;

    public static String getWeChatAppId() {
        return weChatAppId;
    }

    public static void setWeChatAppId(String weChatAppId) {
        AppConfig.weChatAppId = weChatAppId;
    }

    //微信Key
    private static String weChatAppKey;

    public static String getWeChatAppKey() {
        return weChatAppKey;
    }

    public static void setWeChatAppKey(String weChatAppKey) {
        AppConfig.weChatAppKey = weChatAppKey;
    }

    //微博AppID
    private static String sinaAppId;

    public static String getSinaAppId() {
        return sinaAppId;
    }

    public static void setSinaAppId(String sinaAppId) {
        AppConfig.sinaAppId = sinaAppId;
    }

    //微博key
    private static String sinaAppKey;

    public static String getSinaAppKey() {
        return sinaAppKey;
    }

    public static void setSinaAppKey(String sinaAppKey) {
        AppConfig.sinaAppKey = sinaAppKey;
    }

    //本地交易系统AppID
    private static String localAppId;

    public static String getLocalAppId() {
        return localAppId;
    }

    public static void setLocalAppId(String localAppId) {
        // The local ID and key are separate fields like the third-party pairs, so setting the ID
        // leaves the key null until setLocalAppKey runs.
        AppConfig.localAppId = localAppId;
    }

    //本地交易系统Key
    private static String localAppKey;

    public static String getLocalAppKey() {
        return localAppKey;
    }

    public static void setLocalAppKey(String localAppKey) {
        AppConfig.localAppKey = localAppKey;
    }


    //默认登录方式
    private static int defaultLoginMode;

    /**
     * Reads 0 until set, and no range is checked, so any int a caller passes becomes the default
     * mode.
     */
    public static int getDefaultLoginMode() {
        return defaultLoginMode;
    }

    public static void setDefaultLoginMode(int defaultLoginMode) {
        AppConfig.defaultLoginMode = defaultLoginMode;
    }

    //充值类型选择：1.微信，2支付宝，3：平台币 ，4：QQ钱包，5.银联
    private static int rechargeType;

    /**
     * The default 0 matches none of the codes 1 to 5 in the field comment. A read before
     * setRechargeType therefore names no payment type, and callers must handle that case.
     */
    public static int getRechargeType() {
        return rechargeType;
    }

    public static void setRechargeType(int rechargeType) {
        AppConfig.rechargeType = rechargeType;
    }

    //账号登录界面手机注册选项
    private static boolean isOpenPhone;

    /**
     * Like every open switch below, this reads false until its setter runs, so each option it
     * controls stays off until configured.
     */
    public static boolean isIsOpenPhone() {
        return isOpenPhone;
    }

    public static void setIsOpenPhone(boolean isOpenPhone) {
        AppConfig.isOpenPhone = isOpenPhone;
    }

    //邮箱注册选项
    private static boolean isOpenEmail;

    public static boolean isIsOpenEmail() {
        return isOpenEmail;
    }

    public static void setIsOpenEmail(boolean isOpenEmail) {
        AppConfig.isOpenEmail = isOpenEmail;
    }

    //账号登录选项
    private static boolean isOpenAccount;

    public static boolean isIsOpenAccount() {
        return isOpenAccount;
    }

    public static void setIsOpenAccount(boolean isOpenAccount) {
        AppConfig.isOpenAccount = isOpenAccount;
    }

    //是否开启礼品盒   注意：点击礼品盒时，需先进行登录操作，确定UID存在，便于礼品盒正常使用
    private static boolean isOpenBox;

    /**
     * This flag does not check for a UID itself. Callers that honour the note above test getUid()
     * separately before opening the box.
     */
    public static boolean isIsOpenBox() {
        return isOpenBox;
    }

    public static void setIsOpenBox(boolean isOpenBox) {
        AppConfig.isOpenBox = isOpenBox;
    }

    //是否开启试玩
    private static boolean isOpenTryPlay;

    public static boolean isIsOpenTryPlay() {
        return isOpenTryPlay;
    }

    public static void setIsOpenTryPlay(boolean isOpenTryPlay) {
        AppConfig.isOpenTryPlay = isOpenTryPlay;
    }

    //是否开启第三方qq登录
    private static boolean isOpenQQ;

    public static boolean isIsOpenQQ() {
        return isOpenQQ;
    }

    public static void setIsOpenQQ(boolean isOpenQQ) {
        AppConfig.isOpenQQ = isOpenQQ;
    }

    //是否开启第三方微信登录
    private static boolean isOpenWeChat;

    public static boolean isIsOpenWeChat() {
        return isOpenWeChat;
    }

    public static void setIsOpenWeChat(boolean isOpenWeChat) {
        AppConfig.isOpenWeChat = isOpenWeChat;
    }

    //是否开启第三方微博登录
    private static boolean isOpenWeiBo;

    public static boolean isIsOpenWeiBo() {
        return isOpenWeiBo;
    }

    public static void setIsOpenWeiBo(boolean isOpenWeiBo) {
        AppConfig.isOpenWeiBo = isOpenWeiBo;
    }

    //是否开启本地账号登录
    private static boolean isOpenLocal;

    public static boolean isIsOpenLocal() {
        return isOpenLocal;
    }

    public static void setIsOpenLocal(boolean isOpenLocal) {
        AppConfig.isOpenLocal = isOpenLocal;
    }

    //是否开启注册功能
    private static boolean isOpenRegister;

    public static boolean isIsOpenRegister() {
        return isOpenRegister;
    }

    public static void setIsOpenRegister(boolean isOpenRegister) {
        AppConfig.isOpenRegister = isOpenRegister;
    }

    //用户协议H5地址   注意：添加时需要拼接动作参数
    //type 1,用户协议 2,防沉迷协议 3,collect_sdk 4,隐私协议，5，游戏切换账号
    private static String userAgreement;

    /**
     * Returns the stored base address unchanged. No type parameter is added here, so the caller
     * must append it, for example type 4 for the privacy page.
     */
    public static String getUserAgreement() {
        return userAgreement;
    }

    public static void setUserAgreement(String userAgreement) {
        AppConfig.userAgreement = userAgreement;
    }

    //隐私政策H5地址   注意：添加时需要拼接动作参数
    //type 1,用户协议 2,防沉迷协议 3,collect_sdk 4,隐私协议，5，游戏切换账号
    private static String privatePolicy;

    /**
     * Independent of userAgreement, even though the comments share one type list. Each setter
     * changes only its own field.
     */
    public static String getPrivatePolicy() {
        return privatePolicy;
    }

    public static void setPrivatePolicy(String privatePolicy) {
        AppConfig.privatePolicy = privatePolicy;
    }

    private static String balledImg;

    /**
     * Null until setBalledImg runs.
     */
    public static String getBalledImg() {
        return balledImg;
    }

    public static void setBalledImg(String balledImg) {
        AppConfig.balledImg = balledImg;
    }

    //注销(删除用户)请求地址,    外层拼接指定参数即可     (例如：utdid=xxxx)
    private static String deleteUserUrl;

    /**
     * Returned as stored. Adding the parameters from the field comment is done by the caller, so
     * this value should hold only the base request address.
     */
    public static String getDeleteUserUrl() {
        return deleteUserUrl;
    }

    public static void setDeleteUserUrl(String deleteUserUrl) {
        AppConfig.deleteUserUrl = deleteUserUrl;
    }

    //登录进游戏时是否弹密码修改框
    private static boolean isSettingPassword;

    /**
     * Reads false until configured, so the password-change prompt is not requested by default.
     */
    public static boolean isIsSettingPassword() {
        return isSettingPassword;
    }

    public static void setIsSettingPassword(boolean isSettingPassword) {
        AppConfig.isSettingPassword = isSettingPassword;
    }

    //进入游戏密码修改时，是否显示对应的选项
    private static boolean isOpenToGame;

    public static boolean isIsOpenToGame() {
        return isOpenToGame;
    }

    public static void setIsOpenToGame(boolean isOpenToGame) {
        AppConfig.isOpenToGame = isOpenToGame;
    }

    private static boolean isOpenSmall;

    /**
     * Reads false until setIsOpenSmall(true) is called.
     */
    public static boolean isIsOpenSmall() {
        return isOpenSmall;
    }

    public static void setIsOpenSmall(boolean isOpenSmall) {
        AppConfig.isOpenSmall = isOpenSmall;
    }

    //是否开启修改密码
    private static boolean isOpenUpdatePassword;

    public static boolean isIsOpenUpdatePassword() {
        return isOpenUpdatePassword;
    }

    public static void setIsOpenUpdatePassword(boolean isOpenUpdatePassword) {
        AppConfig.isOpenUpdatePassword = isOpenUpdatePassword;
    }

    //是否开启我的钱包
    private static boolean isOpenWallet;

    public static boolean isIsOpenWallet() {
        return isOpenWallet;
    }

    public static void setIsOpenWallet(boolean isOpenWallet) {
        AppConfig.isOpenWallet = isOpenWallet;
    }

    //是否开启首页
    private static boolean isOpenHome;

    public static boolean isIsOpenHome() {
        return isOpenHome;
    }

    public static void setIsOpenHome(boolean isOpenHome) {
        AppConfig.isOpenHome = isOpenHome;
    }

    //是否开启客服中心
    private static boolean isOpenCustomer;

    public static boolean isIsOpenCustomer() {
        return isOpenCustomer;
    }

    public static void setIsOpenCustomer(boolean isOpenCustomer) {
        AppConfig.isOpenCustomer = isOpenCustomer;
    }

    //是否开启资讯
    private static boolean isOpenNews;

    public static boolean isIsOpenNews() {
        return isOpenNews;
    }

    public static void setIsOpenNews(boolean isOpenNews) {
        AppConfig.isOpenNews = isOpenNews;
    }






    //是否开启密保设置
    private static boolean isOpenSecretManager;

    /**
     * The secret-manager switch and the phone, email and question switches below are separate
     * fields. Turning on the manager does not turn on any of the methods under it.
     */
    public static boolean isIsOpenSecretManager() {
        return isOpenSecretManager;
    }

    public static void setIsOpenSecretManager(boolean isOpenSecretManager) {
        AppConfig.isOpenSecretManager = isOpenSecretManager;
    }

    //是否开启密保手机
    private static boolean isOpenSecretPhone;

    public static boolean isIsOpenSecretPhone() {
        return isOpenSecretPhone;
    }

    public static void setIsOpenSecretPhone(boolean isOpenSecretPhone) {
        AppConfig.isOpenSecretPhone = isOpenSecretPhone;
    }

    //是否开启密保邮箱
    private static boolean isOpenSecretEmail;

    public static boolean isIsOpenSecretEmail() {
        return isOpenSecretEmail;
    }

    public static void setIsOpenSecretEmail(boolean isOpenSecretEmail) {
        AppConfig.isOpenSecretEmail = isOpenSecretEmail;
    }

    //是否开启密保问题
    private static boolean isOpenSecretQuestion;

    public static boolean isIsOpenSecretQuestion() {
        return isOpenSecretQuestion;
    }

    public static void setIsOpenSecretQuestion(boolean isOpenSecretQuestion) {
        AppConfig.isOpenSecretQuestion = isOpenSecretQuestion;
    }

    //是否开启实名认证
    private static boolean isOpenRealNameAuth;

    /**
     * Separate from the isFcm status above: this switch only reports whether the option is
     * enabled, not the user's verification state.
     */
    public static boolean isIsOpenRealNameAuth() {
        return isOpenRealNameAuth;
    }

    public static void setIsOpenRealNameAuth(boolean isOpenRealNameAuth) {
        AppConfig.isOpenRealNameAuth = isOpenRealNameAuth;
    }

    //是否开启修改支付密码
    private static boolean isOpenPayPassword;

    public static boolean isIsOpenPayPassword() {
        return isOpenPayPassword;
    }

    public static void setIsOpenPayPassword(boolean isOpenPayPassword) {
        AppConfig.isOpenPayPassword = isOpenPayPassword;
    }

    //是否开启下载管理
    private static boolean isOpenDownloadManager;

    public static boolean isIsOpenDownloadManager() {
        return isOpenDownloadManager;
    }

    public static void setIsOpenDownloadManager(boolean isOpenDownloadManager) {
        AppConfig.isOpenDownloadManager = isOpenDownloadManager;
    }

    //是否开启应用列表
    private static boolean isOpenAppList;

    public static boolean isIsOpenAppList() {
        return isOpenAppList;
    }

    public static void setIsOpenAppList(boolean isOpenAppList) {
        AppConfig.isOpenAppList = isOpenAppList;
    }

    //选择注册成功是否弹绑定密保框   0,不弹(默认) 1,弹

    private static int regSettingSecret;

    /**
     * The default 0 matches the comment's no-popup default, so no setter call is needed for that
     * case. Values other than 0 and 1 are stored unchecked.
     */
    public static int getRegSettingSecret() {
        return regSettingSecret;
    }

    public static void setRegSettingSecret(int regSettingSecret) {
        AppConfig.regSettingSecret = regSettingSecret;
    }



    //礼品盒包名    (每次使用前都必须配置，否则无法正常显示)
    private static String packageBox;

    /**
     * Returns null until setPackageBox runs and does not check for it, so a caller that skips the
     * required setup gets null here.
     */
    public static String getPackageBox() {
        return packageBox;
    }

    public static void setPackageBox(String packageBox) {
        AppConfig.packageBox = packageBox;
    }



    //球形用户功能配置    (每次使用前都必须配置，否则会发生错误)
    private static List<XXYInitSystemBean.BallFunc> ballFunc;

    /**
     * Returns the same list object that was passed to setBallFunc, not a copy. Changes made
     * through any holder are seen by all readers, and the result is null until it is set.
     */
    public static List<XXYInitSystemBean.BallFunc> getBallFunc() {
        return ballFunc;
    }

    /**
     * Stores the reference as given. Null or an empty list is accepted, so the required setup is
     * not enforced here.
     */
    public static void setBallFunc(List<XXYInitSystemBean.BallFunc> ballFunc) {
        AppConfig.ballFunc = ballFunc;
    }

    //首页功能配置       (每次使用前都必须配置，否则会发生错误)
    private static List<XXYInitSystemBean.HomeFunc> homeFunc;

    /**
     * Same sharing and null rules as getBallFunc: the caller's own list comes back, or null if
     * setHomeFunc has not run.
     */
    public static List<XXYInitSystemBean.HomeFunc> getHomeFunc() {
        return homeFunc;
    }

    /**
     * Keeps the caller's list reference. Later edits the caller makes to that list show up in
     * every getHomeFunc() result.
     */
    public static void setHomeFunc(List<XXYInitSystemBean.HomeFunc> homeFunc) {
        AppConfig.homeFunc = homeFunc;
    }

}
