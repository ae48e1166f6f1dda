/*
 * Holds a configuration snapshot: feature switches, login-mode and recharge settings, several text
 * and link values, and two lists of function entries described by image, name and link. Each field
 * has a getter and setter that store and return the value unchanged. There is no validation and no
 * default beyond Java's own false, 0 and null. The nested BallFunc and HomeFunc types share the
 * same three fields but are separate classes, so their lists cannot be swapped.
 */
package com.talvedor.sdk.bean;

import java.util.List;

public class XXYInitSystemBean {
    /**
     * Boolean fields carry an is prefix while the accessors drop it, e.g. isOpenPhone() and
     * setOpenPhone(). Under JavaBeans naming the property is openPhone while the field is
     * isOpenPhone, so mapping by field and mapping by accessor see different names.
     */
    private boolean isOpenPhone;//是否开启手机号登录
    private boolean isOpenEmail;//是否开启邮箱登录
    private boolean isOpenAccount;//是否开启账号登录
    private boolean isOpenBox;//是否开启盒子登录
    private boolean isOpenTryPlay;//是否开启试玩账号登录
    private boolean isOpenQQ;//是否开启QQ登录
    private boolean isOpenWeChat;//是否开启微信登录
    private boolean isOpenWeiBo;//是否开启微博登录
    private boolean isOpenLocal;//是否开启本地注册登录
    private boolean isOpenRegister;//是否开启注册登录
    /**
     * Follows the same pattern: its accessors are isSettingPassword() and setSettingPassword(),
     * giving the property name settingPassword.
     */
    private boolean isSettingPassword;//是否开启设置密码
    private boolean isOpenToGame;//是否开启游戏跳转
    private boolean isOpenSmall;//是否开启小号
    /**
     * Text and link values are stored as plain strings with no format check and stay null until
     * set.
     */
    private String userAgreement;//注册协议
    private String privatePolicy;//隐私政策地址
    private String packageBox;//盒子名字
    /**
     * Mode and type codes are plain ints with no mapping in this class; an unset value reads 0,
     * which cannot be told apart from a code of 0.
     */
    private int defaultLoginMode;//默认登录方式
    private int rechargeType;//充值方式
    private boolean isOpenUpdatePassword;//是否开启修改密码
    private boolean isOpenWallet;//是否开启钱包
    private boolean isOpenHome;//是否开启首页
    private boolean isOpenCustomer;//是否开启客服
    private boolean isOpenNews;//是否开启消息
    private String balledImg;//小球主图
    private boolean isOpenSecretManager;//是否开启安全管理
    private boolean isOpenSecretPhone;//是否开启手机安全
    private boolean isOpenSecretEmail;//是否开启邮箱
    private boolean isOpenSecretQuestion;//是否开启安全密保
    private boolean isOpenRealNameAuth;//是否开启实名认证
    private boolean isOpenPayPassword;//是否开启支付密码
    private boolean isOpenDownloadManager;//是否开启下载管理
    private boolean isOpenAppList;//是否开启APP列表
    /**
     * An int code rather than a boolean, unlike the switches around it.
     */
    private int regSettingSecret;//注册设置密保
    private String deleteUserUrl;//注销账号地址

    /**
     * Both lists are null until their setters run, so callers must check for null as well as for
     * empty.
     */
    private List<BallFunc> ballFunc;
    private List<HomeFunc> homeFunc;

    /**
     * Returned as stored; null if the configuration never set it.
     */
    public String getDeleteUserUrl() {
        return deleteUserUrl;
    }

    public void setDeleteUserUrl(String deleteUserUrl) {
        this.deleteUserUrl = deleteUserUrl;
    }

    public int getRegSettingSecret() {
        return regSettingSecret;
    }

    public void setRegSettingSecret(int regSettingSecret) {
        this.regSettingSecret = regSettingSecret;
    }

    public String getPackageBox() {
        return packageBox;
    }

    public void setPackageBox(String packageBox) {
        this.packageBox = packageBox;
    }

    /**
     * Returns the raw code; nothing here checks that it names a login mode whose switch above is
     * on.
     */
    public int getDefaultLoginMode() {
        return defaultLoginMode;
    }

    public void setDefaultLoginMode(int defaultLoginMode) {
        this.defaultLoginMode = defaultLoginMode;
    }

    /**
     * Also returned raw; this class gives no meaning to any value.
     */
    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public boolean isOpenPhone() {
        return isOpenPhone;
    }

    public void setOpenPhone(boolean openPhone) {
        isOpenPhone = openPhone;
    }

    public boolean isOpenEmail() {
        return isOpenEmail;
    }

    public void setOpenEmail(boolean openEmail) {
        isOpenEmail = openEmail;
    }

    public boolean isOpenAccount() {
        return isOpenAccount;
    }

    public void setOpenAccount(boolean openAccount) {
        isOpenAccount = openAccount;
    }

    public boolean isOpenBox() {
        return isOpenBox;
    }

    public void setOpenBox(boolean openBox) {
        isOpenBox = openBox;
    }

    public boolean isOpenTryPlay() {
        return isOpenTryPlay;
    }

    public void setOpenTryPlay(boolean openTryPlay) {
        isOpenTryPlay = openTryPlay;
    }

    public boolean isOpenQQ() {
        return isOpenQQ;
    }

    public void setOpenQQ(boolean openQQ) {
        isOpenQQ = openQQ;
    }

    public boolean isOpenWeChat() {
        return isOpenWeChat;
    }

    public void setOpenWeChat(boolean openWeChat) {
        isOpenWeChat = openWeChat;
    }

    public boolean isOpenWeiBo() {
        return isOpenWeiBo;
    }

    public void setOpenWeiBo(boolean openWeiBo) {
        isOpenWeiBo = openWeiBo;
    }

    public boolean isOpenLocal() {
        return isOpenLocal;
    }

    public void setOpenLocal(boolean openLocal) {
        isOpenLocal = openLocal;
    }

    public boolean isOpenRegister() {
        return isOpenRegister;
    }

    public void setOpenRegister(boolean openRegister) {
        isOpenRegister = openRegister;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getPrivatePolicy() {
        return privatePolicy;
    }

    public void setPrivatePolicy(String privatePolicy) {
        this.privatePolicy = privatePolicy;
    }

    /**
     * A string, not a loaded image; fetching it is left to whoever reads the value.
     */
    public String getBalledImg() {
        return balledImg;
    }

    public void setBalledImg(String balledImg) {
        this.balledImg = balledImg;
    }

    public boolean isSettingPassword() {
        return isSettingPassword;
    }

    public void setSettingPassword(boolean settingPassword) {
        isSettingPassword = settingPassword;
    }

    public boolean isOpenToGame() {
        return isOpenToGame;
    }

    public void setOpenToGame(boolean openToGame) {
        isOpenToGame = openToGame;
    }

    public boolean isOpenSmall() {
        return isOpenSmall;
    }

    public void setOpenSmall(boolean openSmall) {
        isOpenSmall = openSmall;
    }

    public boolean isOpenUpdatePassword() {
        return isOpenUpdatePassword;
    }

    public void setOpenUpdatePassword(boolean openUpdatePassword) {
        isOpenUpdatePassword = openUpdatePassword;
    }

    public boolean isOpenWallet() {
        return isOpenWallet;
    }

    public void setOpenWallet(boolean openWallet) {
        isOpenWallet = openWallet;
    }

    public boolean isOpenHome() {
        return isOpenHome;
    }

    public void setOpenHome(boolean openHome) {
        isOpenHome = openHome;
    }

    public boolean isOpenCustomer() {
        return isOpenCustomer;
    }

    public void setOpenCustomer(boolean openCustomer) {
        isOpenCustomer = openCustomer;
    }

    public boolean isOpenNews() {
        return isOpenNews;
    }

    public void setOpenNews(boolean openNews) {
        isOpenNews = openNews;
    }

    public boolean isOpenSecretManager() {
        return isOpenSecretManager;
    }

    public void setOpenSecretManager(boolean openSecretManager) {
        isOpenSecretManager = openSecretManager;
    }

    public boolean isOpenSecretPhone() {
        return isOpenSecretPhone;
    }

    public void setOpenSecretPhone(boolean openSecretPhone) {
        isOpenSecretPhone = openSecretPhone;
    }

    public boolean isOpenSecretEmail() {
        return isOpenSecretEmail;
    }

    public void setOpenSecretEmail(boolean openSecretEmail) {
        isOpenSecretEmail = openSecretEmail;
    }

    public boolean isOpenSecretQuestion() {
        return isOpenSecretQuestion;
    }

    public void setOpenSecretQuestion(boolean openSecretQuestion) {
        isOpenSecretQuestion = openSecretQuestion;
    }

    public boolean isOpenRealNameAuth() {
        return isOpenRealNameAuth;
    }

    public void setOpenRealNameAuth(boolean openRealNameAuth) {
        isOpenRealNameAuth = openRealNameAuth;
    }

    public boolean isOpenPayPassword() {
        return isOpenPayPassword;
    }

    public void setOpenPayPassword(boolean openPayPassword) {
        isOpenPayPassword = openPayPassword;
    }

    public boolean isOpenDownloadManager() {
        return isOpenDownloadManager;
    }

    public void setOpenDownloadManager(boolean openDownloadManager) {
        isOpenDownloadManager = openDownloadManager;
    }

    public boolean isOpenAppList() {
        return isOpenAppList;
    }

    public void setOpenAppList(boolean openAppList) {
        isOpenAppList = openAppList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<BallFunc> getBallFunc() {
        return ballFunc;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also show up here.
     */
    public void setBallFunc(List<BallFunc> ballFunc) {
        this.ballFunc = ballFunc;
    }

    public List<HomeFunc> getHomeFunc() {
        return homeFunc;
    }

    public void setHomeFunc(List<HomeFunc> homeFunc) {
        this.homeFunc = homeFunc;
    }

    /**
     * Static, so it can be created without an instance of XXYInitSystemBean.
     */
    public static class BallFunc{
        private String img;
        private String name;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned as stored, with no check that it is a valid link; null when unset.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same three fields as BallFunc but a separate type, so a BallFunc cannot be put in the
     * homeFunc list.
     */
    public static class HomeFunc{
        private String img;
        private String name;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returned as stored, with no check that it is a valid link.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
