/*
 * Keeps one process-wide registry of callback objects, with one slot per SDK operation: init,
 * login, small-account switching, password change, real-name check, payment, role report, logout,
 * and account and server change. The host stores a listener through a setter. Code that finishes
 * an operation reads it back through the matching getter and reports success or failure through
 * the paired interface methods. Each slot holds a single listener, so a later set replaces an
 * earlier one, and a getter returns null until its setter is called.
 */
package com.talvedor.sdk;

public class XXYManagerListener {


    /**
     * Created eagerly when the class loads, and the constructor is private, so this is the only
     * instance and every caller shares the same slots.
     */
    private static final XXYManagerListener sington = new XXYManagerListener();

    public static XXYManagerListener getInstance() {
        return sington;
    }

    private XXYManagerListener() {

    }

    /**
     * 初始化SDK
     */
    private InitSdkListener initSdkListener;

    /**
     * Returns null until setInitSdkListener has been called, so a caller must check before
     * invoking it.
     */
    public InitSdkListener getInitSdkListener() {
        return initSdkListener;
    }

    /**
     * Passing null clears this slot and leaves every other slot unchanged.
     */
    public void setInitSdkListener(InitSdkListener initSdkListener) {
        this.initSdkListener = initSdkListener;
    }

    /**
     * 登录
     */
    private LoginListener loginListener;

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }


    /**
     * 游戏启动
     */
    private SmallToGameListener smallToGameListener;

    public SmallToGameListener getSmallToGameListener() {
        return smallToGameListener;
    }

    public void setSmallToGameListener(SmallToGameListener smallToGameListener) {
        this.smallToGameListener = smallToGameListener;
    }

    /**
     * 切换小号
     */
    private ChangeSmallListener changeSmallListener;

    public ChangeSmallListener getChangeSmallListener() {
        return changeSmallListener;
    }

    public void setChangeSmallListener(ChangeSmallListener changeSmallListener) {
        this.changeSmallListener = changeSmallListener;
    }

    /**
     * 修改密码
     */
    private UpdatePwdListener updatePwdListener;

    public UpdatePwdListener getUpdatePwdListener() {
        return updatePwdListener;
    }

    public void setUpdatePwdListener(UpdatePwdListener updatePwdListener) {
        this.updatePwdListener = updatePwdListener;
    }

    /**
     * 实名认证
     */
    private RealNameAuthListener realNameAuthListener;

    public RealNameAuthListener getRealNameAuthListener() {
        return realNameAuthListener;
    }

    public void setRealNameAuthListener(RealNameAuthListener realNameAuthListener) {
        this.realNameAuthListener = realNameAuthListener;
    }
    /**
     * 充值
     */
    private PayListener payListener;

    public PayListener getPayListener() {
        return payListener;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }
    /**
     * 上报角色信息
     */
    private UpdateRoleListener updateRoleListener;

    public UpdateRoleListener getUpdateRoleListener() {
        return updateRoleListener;
    }

    public void setUpdateRoleListener(UpdateRoleListener updateRoleListener) {
        this.updateRoleListener = updateRoleListener;
    }
    /**
     * 退出登录
     */
    private ExitLoginListener exitLoginListener;

    public ExitLoginListener getExitLoginListener() {
        return exitLoginListener;
    }

    public void setExitLoginListener(ExitLoginListener exitLoginListener) {
        this.exitLoginListener = exitLoginListener;
    }


    /**
     * 切换账号
     */
    private ChangeAccountListener changeAccountListener;

    public ChangeAccountListener getChangeAccountListener() {
        return changeAccountListener;
    }

    public void setChangeAccountListener(ChangeAccountListener changeAccountListener) {
        this.changeAccountListener = changeAccountListener;
    }

    /**
     * 切换区服
     */
    private ChangeGameServiceListener changeGameServiceListener;

    public ChangeGameServiceListener getChangeGameServiceListener() {
        return changeGameServiceListener;
    }

    public void setChangeGameServiceListener(ChangeGameServiceListener changeGameServiceListener) {
        this.changeGameServiceListener = changeGameServiceListener;
    }

    /**
     * Each interface below pairs a success method with a failure method taking a message, and an
     * implementation receives whichever one the operation's outcome selects.
     */
    public interface InitSdkListener {

        void initSdkSuccess(String sdkAppId, String channel);

        void initSdkFail(String message);

    }

    public interface LoginListener {

        /**
         * The same openId and sign pair is also passed by the small-to-game, small-switch,
         * account-change and server-change success callbacks.
         */
        void loginSuccess(String openId, String sign);

        void loginFail(String message);

    }


    public interface SmallToGameListener {

        void smallToGameSuccess(String openId, String sign);

        void smallToGameFail(String message);

    }

    public interface ChangeSmallListener {

        void changeSmallSuccess(String openId, String sign);

        void changeSmallFail( String message);

    }

    public interface UpdatePwdListener {

        /**
         * Unlike the other account callbacks, success here carries only sign, with no openId.
         */
        void updatePwdSuccess(String sign);

        void updatePwdFail(String message);

    }

    public interface RealNameAuthListener {

        void realNameAuthSuccess(String userName, String idCard);

        void realNameAuthFail(String message);

    }

    public interface PayListener {

        /**
         * Payment has three outcomes: success, the user leaving payment (payExit, with no
         * message), and failure with a message.
         */
        void paySuccess();

        void payExit();

        void payFail(String message);

    }
    public interface UpdateRoleListener {

        /**
         * Role report and logout success carry no data, and only the failure side has a message.
         */
        void updateRoleSuccess();

        void updateRoleFail(String message);

    }
    public interface ExitLoginListener {

        void exitLoginSuccess();

        void exitLoginFail(String message);

    }
    public interface ChangeAccountListener {

        void changeAccountSuccess(String openId, String sign);

        void changeAccountFail(String message);

    }
    public interface ChangeGameServiceListener {

        /**
         * These two names start with an upper-case letter, unlike every other callback, so
         * implementations must use exactly this spelling to override them.
         */
        void ChangeGameServiceSuccess(String openId, String sign);

        void ChangeGameServiceFail(String message);

    }

}
