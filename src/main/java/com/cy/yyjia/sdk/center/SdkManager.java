/*
 * Public entry point of the SDK: a singleton whose methods each forward to
 * SdkCenter.getInstance(). It covers initialization, login and logout, payment, role reporting,
 * real-name checks, the floating view, exit dialogs, listener registration and host lifecycle
 * events. It keeps no state of its own, so any behaviour or ordering rules belong to SdkCenter.
 * The onCreate, onResume, onPause, onDestroy and requestPermission methods only pass on what the
 * host gives them. They receive events only when the host calls them from its own matching
 * Activity callbacks.
 */
package com.cy.yyjia.sdk.center;

import android.app.Activity;
import android.content.Context;

import com.cy.yyjia.sdk.config.SdkConfig;
import com.cy.yyjia.sdk.listener.ChangePasswordListener;
import com.cy.yyjia.sdk.listener.ExitGameListener;
import com.cy.yyjia.sdk.listener.ExtraListener;
import com.cy.yyjia.sdk.listener.InitListener;
import com.cy.yyjia.sdk.listener.LoginListener;
import com.cy.yyjia.sdk.listener.LogoutListener;
import com.cy.yyjia.sdk.listener.PayListener;
import com.tencent.smtt.sdk.WebView;

public class SdkManager {

    public static SdkManager getInstance() {
        return Holder.instance;
    }

    /**
     * 初始化SDK
     */
    public void init(Context context) {
        SdkCenter.getInstance().init(context);
    }

    /**
     * 登录
     */
    public void login() {
        SdkCenter.getInstance().openLogin();
    }

    /**
     * 登出
     */
    public void logout() {
        SdkCenter.getInstance().logout2();
    }
    /**
     * 测试
     */
    public void test() {
        SdkCenter.getInstance().showDebugDialog();
    }

    public void exitGame(Activity activity) {
        SdkCenter.getInstance().exitGame(activity);
    }
    public void exitDialog() {
        SdkCenter.getInstance().showExitDialog();
    }

    /**
     * 上报角色信息
     */
    public void uploadRole(String roleId, String roleName, String roleLevel, String serverId) {
        // The four strings pass through unchanged and in the same order, so numeric levels or ids
        // must be turned into strings by the caller.
        SdkCenter.getInstance().reportData(roleId, roleName, roleLevel, serverId);
    }


    /**
     * 支付
     */
    public void pay(String orderNo, String amount, String prodId, String productName,
                    String productDesc, String serverId, String roleId) {
        // The seven order fields are forwarded by position; because all are strings, swapping two
        // of them, such as serverId and roleId, still compiles.
        SdkCenter.getInstance().startPay(orderNo, amount, prodId, productName,
                productDesc, serverId, roleId);
    }

    /**
     * 实名认证
     */
    public void realNameAuthentication() {
        SdkCenter.getInstance().checkRealName();
    }

    /**
     * Floating view control goes to SdkCenter's showFloatView2 and hideFloatView2, each given the
     * caller's Activity.
     */
    public void showFloatView(Activity activity) {
        SdkCenter.getInstance().showFloatView2(activity);
    }

    public void hideFloatView(Activity activity) {
        SdkCenter.getInstance().hideFloatView2(activity);
    }

    /**
     * Each lifecycle hook passes the host Activity unchanged to SdkCenter's sdkOn method for the
     * same stage.
     */
    public void onCreate(Activity activity) {
        SdkCenter.getInstance().sdkOnCreate(activity);
    }

    public void onResume(Activity activity) {
        SdkCenter.getInstance().sdkOnResume(activity);
    }

    public void onPause(Activity activity) {
        SdkCenter.getInstance().sdkOnPause(activity);
    }

    public void onDestroy(Activity activity) {
        SdkCenter.getInstance().sdkOnDestroy(activity);
    }

    /**
     * 获取用户Uid
     */
    public String getUid() {
        // Each accessor below asks SdkCenter at call time and caches nothing here.
        return SdkCenter.getInstance().getToken();
    }

    /**
     * 获取用户UserName
     */
    public String getUserName() {
        return SdkCenter.getInstance().getUserName();
    }

    /**
     * 获取用户SessionId
     */
    public String getSessionId() {
        return SdkCenter.getInstance().getUserId();
    }

    /**
     * 获取 gameId
     */
    public int getGameId() {
        return SdkCenter.getInstance().getGameId();
    }

    /**
     * 初始化回调监听
     */
    public void setInitListener(InitListener listener) {
        // Each listener setter passes the listener straight to SdkCenter's setter of the same
        // name, storing nothing locally.
        SdkCenter.getInstance().setInitListener(listener);
    }

    /**
     * 登录数据回调监听
     */
    public void setLoginListener(LoginListener listener) {
        SdkCenter.getInstance().setLoginListener(listener);
    }

    /**
     * 登出数据回调监听
     */
    public void setLogoutListener(LogoutListener listener) {
        SdkCenter.getInstance().setLogoutListener(listener);
    }

    /**
     * 额外数据回调
     */
    public void setExtraListener(ExtraListener listener) {
        SdkCenter.getInstance().setExtraListener(listener);
    }

    public void setExitGameListener(ExitGameListener listener) {
        SdkCenter.getInstance().setExitGameListener(listener);
    }

    public void setPayListener(PayListener listener) {
        SdkCenter.getInstance().setPayListener(listener);
    }

    public void setChangePasswordListener(ChangePasswordListener listener) {
        SdkCenter.getInstance().setChangePasswordListener(listener);
    }
    /**
     * js与native交互
     */
    public void addJavaScript(WebView webView) {
        // Registers the SDK's JavaScript bridge on a com.tencent.smtt.sdk WebView, so a plain
        // android.webkit.WebView cannot be passed.
        SdkCenter.getInstance().registerJsBridge(webView);
    }

    /**
     * 权限请求
     */
    public void requestPermission(int requestCode, final String[] permissions,
                                  final int[] grantResults) {
        // Passes the three arguments of a permission result on unchanged, so the host should call
        // it from its onRequestPermissionsResult with the values it received.
        SdkCenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * SdkConfig
     */
    public SdkConfig getConfigInfo() {
        return SdkCenter.getInstance().getSdkConfig();
    }

    /**
     * 设置Debug模式
     */
    public void setDebug(boolean bol) {
        SdkCenter.getInstance().setLogEnabled(bol);
    }

    /**
     * 是否已经实名认证过
     */
    public boolean isAuthentication() {
        return SdkCenter.getInstance().isAuthPassed();
    }

    /**
     * 真实姓名
     */
    public String getRealName() {
        return SdkCenter.getInstance().getNickname();
    }

    /**
     * 身份证号码
     */
    public String getIDCard() {
        return SdkCenter.getInstance().getPhone();
    }

    /**
     * 年龄
     */
    public String getAge() {
        return SdkCenter.getInstance().getAuthStatus();
    }

    /**
     * Holder is loaded, and its field set, only when getInstance first reads it. The JVM's class
     * initialization lock ensures a single construction even if several threads call getInstance
     * at once.
     */
    private static final class Holder {
        private static final SdkManager instance = new SdkManager();
    }
}
