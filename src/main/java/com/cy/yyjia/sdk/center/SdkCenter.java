/*
 * Coordinates the SDK for a host game as a lazily created singleton. init reads manifest metadata
 * and requests server configuration into initInfo and the static SdkConfig, and sdkOnCreate
 * records the host activity and binds the floating-ball service. Later calls drive login,
 * auto-login, payment, role reporting, real-name checks, popups and exit. Shared state is split
 * between these fields and values persisted through PrefsStore. Most methods read mContext or
 * activity, so init and sdkOnCreate must run first, and a heartbeat timer keeps polling login
 * status and can log out, exit or open dialogs.
 */
package com.cy.yyjia.sdk.center;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.cy.yyjia.sdk.activity.LoginActivity;
import com.cy.yyjia.sdk.activity.SdkPayActivity;
import com.cy.yyjia.sdk.api.InitInfoParser;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.config.AppConstants;
import com.cy.yyjia.sdk.config.SdkConfig;
import com.cy.yyjia.sdk.config.SdkConstants;
import com.cy.yyjia.sdk.bean.BaseInfo;
import com.cy.yyjia.sdk.bean.CookiesInfo;
import com.cy.yyjia.sdk.bean.FloatBallInfo;
import com.cy.yyjia.sdk.bean.PayInfo;
import com.cy.yyjia.sdk.bean.SdkInitInfo;
import com.cy.yyjia.sdk.http.DownloadManager;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.c.response.MessageResponseHandler;
import com.cy.yyjia.sdk.c.response.RawResponseHandler;
import com.cy.yyjia.sdk.dialog.BindPhoneDialog;
import com.cy.yyjia.sdk.dialog.CouponTipDialog;
import com.cy.yyjia.sdk.dialog.DebugDialog;
import com.cy.yyjia.sdk.dialog.ExitDialog;
import com.cy.yyjia.sdk.dialog.LoadingDialog;
import com.cy.yyjia.sdk.dialog.LoginLoadingDialog;
import com.cy.yyjia.sdk.dialog.PermissionDialog;
import com.cy.yyjia.sdk.dialog.RealNameDialog;
import com.cy.yyjia.sdk.dialog.SubsidiaryMgrDialog;
import com.cy.yyjia.sdk.dialog.UpdateDialog;
import com.cy.yyjia.sdk.floatball.FloatViewService;
import com.cy.yyjia.sdk.js.SdkJs;
import com.cy.yyjia.sdk.listener.ChangePasswordListener;
import com.cy.yyjia.sdk.listener.ExitGameListener;
import com.cy.yyjia.sdk.listener.ExtraListener;
import com.cy.yyjia.sdk.listener.InitListener;
import com.cy.yyjia.sdk.listener.LoginListener;
import com.cy.yyjia.sdk.listener.LogoutListener;
import com.cy.yyjia.sdk.listener.PayListener;
import com.cy.yyjia.sdk.util.AppUtils;
import com.cy.yyjia.sdk.util.JsonUtils;
import com.cy.yyjia.sdk.util.LogUtils;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.cy.yyjia.sdk.util.ToastUtils2;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理请求
 */
public class SdkCenter {

    /**
     * Context given to init and used for preferences, service binding and API calls; the
     * permission methods cast it to Activity, so they need init to have been given an Activity.
     */
    private Context mContext;
    /**
     * Host activity recorded by sdkOnCreate; login, payment and every dialog launch from it, and
     * it stays null until sdkOnCreate runs.
     */
    private Activity activity;
    private InitListener initListener;
    private LoginListener loginListener;
    private LogoutListener logoutListener;
    private ExitGameListener exitGameListener;
    private ChangePasswordListener changePasswordListener;
    private ExtraListener extraListener;
    private PayListener payListener;
    /**
     * Parsed server init response, assigned only in the loadSdkInitInfo success callback, so
     * getUserConfig and showFloatView2 depend on that request having succeeded.
     */
    private SdkInitInfo initInfo;

    /**
     * Set in onServiceConnected and cleared on disconnect or exit; binding completes
     * asynchronously, so each use checks it for null first.
     */
    private FloatViewService floatService;

    private String channel;
    private int gameId;
    private String mediatorPackage;
    /**
     * dumpUrl and extraUrl are filled by loadPopupConfig and later read by showCouponTip when the
     * handler runs.
     */
    private String dumpUrl;
    private String extraUrl;
    private CouponTipDialog couponDialog;
    private LoginLoadingDialog loginDialog;
    /**
     * Heartbeat timer created by startHeartbeat and cancelled and cleared when polling sees a
     * logout or close status.
     */
    private Timer timer;

    /**
     * 1 once bindService has been called without throwing, 0 after exitSdk unbinds; showFloatView2
     * needs both this flag and a connected floatService.
     */
    private int serviceBound = 0;

    /**
     * Set true when the config request or auto-login succeeds and false on logout, destroy and
     * exit; showFloatView2 checks it alongside the server's show flag and the login state.
     */
    public boolean floatEnabled = false;//是否显示悬浮球
    /**
     * Static, unlike the other state; init creates it just after issuing the config request, and
     * the success callback fills it through setters.
     */
    private static SdkConfig sdkConfig;//初始化返回的配置信息

    /**
     * Holder idiom: the JVM builds the instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final SdkCenter instance = new SdkCenter();
    }

    public static SdkCenter getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Everything after the package lookup is skipped if the lookup throws, leaving gameId 0,
     * channel null and no config request.
     */
    public void init(Context context) {
        LogUtils.logInfo("init");
        mContext = context;
        DownloadManager.getInstance().initialize(context);
        try {
            ApplicationInfo applicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // GAME_ID and debug_logcat are parsed from manifest meta-data; debug_logcat enables
            // logcat only when it parses to exactly 1.
            gameId = AppUtils.parseInteger(applicationInfo.metaData.get("GAME_ID"));
            LogUtils.debugLogcat = AppUtils.parseInteger(applicationInfo.metaData.get("debug_logcat")) == 1;
            // Chained assignment stores the mediator package both in the static SdkConstants field
            // and in this instance.
            SdkConstants.mediatorPackage = mediatorPackage = applicationInfo.metaData.getString("MEDIATOR_SDK_PACKAGE_NAME");
            channel = AppUtils.getApkChannel(mContext, "CHANNEL");
            AppConstants.gameId = gameId;
            AppConstants.channel = channel;
            // The URL suffix is the game id as text, e.g. gameId 123 gives "123".
            AppConstants.urlSuffix = gameId + "";
            // Sends the asynchronous config request; its callback fills initInfo and sdkConfig and
            // then notifies initListener.
            loadSdkInitInfo();
            sdkConfig = new SdkConfig();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created while the singleton is constructed, so it runs on the looper of the thread that
     * first called getInstance; loadPopupConfig posts here so the coupon dialog is built on that
     * thread whichever thread delivers the response.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // "100" is the marker that loadPopupConfig puts in message.obj when the server asks
            // for the popup.
            if (msg.obj.equals("100")) {
                SdkCenter.getInstance().showCouponTip();
            }
        }
    };

    private void startFloatService() {
        LogUtils.logInfo("startService");
        LogUtils.logInfo("mContext ===" + mContext);
        // Binding is skipped once a service is connected; BIND_AUTO_CREATE creates the service if
        // needed, and the binder arrives later in onServiceConnected.
        if (floatService == null) {
            try {
                Intent floatServiceIntent = new Intent(mContext, FloatViewService.class);
                mContext.bindService(floatServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                // Marks that a bind was requested, before the connection exists; exitSdk resets it
                // after unbinding.
                serviceBound = 1;
            } catch (Exception e) {
                LogUtils.logInfo("startService err" + e.toString());
            }
        }
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast needs FloatViewService to return its LocalBinder from onBind.
            FloatViewService.LocalBinder binder = (FloatViewService.LocalBinder) service;
            floatService = binder.getService();
            LogUtils.logInfo("onServiceConnected");
            // Hands the service whatever activity the field holds at connection time; sdkOnCreate
            // sets the field before it starts binding.
            floatService.bindActivity(activity);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.logInfo("onServiceDisconnected");
            floatService = null;
        }
    };

    public void openLogin() {
        String cookies = PrefsStore.getCookies(mContext);
        // Auto-login runs only when the logged-in flag, the auto-login flag and a non-null,
        // non-empty stored cookie string are all present; any other case opens LoginActivity.
        if (PrefsStore.isLoggedIn(mContext) && PrefsStore.isAutoLogin(activity) && cookies != null && !cookies.equals("")) {
            autoLogin();
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * Clears cookies, the logged-in flag, the stored cookie string and session id, hides the ball,
     * notifies the listener and reopens login; an exception at any step skips the rest but still
     * reports success to the logout listener.
     */
    public void logout2() {
        LogUtils.logInfo("logout");
        try {
            AppUtils.clearCookies(activity);
            PrefsStore.setLoggedIn(activity, false);
            SdkManager.getInstance().hideFloatView(activity);
            PrefsStore.setCookies(activity, "");
            PrefsStore.setSessionId(activity, "");
            logoutListener.onSuccess();
            // The logged-in flag was cleared above, so openLogin takes the LoginActivity branch
            // here.
            SdkCenter.getInstance().openLogin();
            floatEnabled = false;
        } catch (Exception e) {
            logoutListener.onSuccess();
        }
    }

    public void showFloatView2(Activity activity) {
        LogUtils.logInfo(" showFloatView ");
        // Example: bound, connected, floatEnabled true, server showStatus "yes" and a logged-in
        // user shows the ball; if any one fails, nothing happens.
        if (serviceBound == 1 && floatService != null) {
            if (floatEnabled
                    && initInfo.getBaseInfo().getFloatBallInfo().getShowStatus().equals("yes")
                    && PrefsStore.isLoggedIn(activity)
            ) {
                floatService.showBall(activity);
            }
        }
    }

    public void hideFloatView2(Activity activity) {
        LogUtils.logInfo(" hideFloatView ");
        if (floatService != null) {
            floatService.hideBall(activity);
        }
    }

    /**
     * The activity is stored before binding so onServiceConnected can pass it to the service.
     */
    public void sdkOnCreate(Activity activity) {
        LogUtils.logInfo(" sdkCenter onCreate");
        this.activity = activity;
        startFloatService();
    }

    public void sdkOnResume(Activity activity) {
        LogUtils.logInfo(" sdkCenter onResume");
        // Delegates to SdkManager with the activity stored by sdkOnCreate.
        SdkManager.getInstance().showFloatView(this.activity);
    }

    public void sdkOnPause(Activity activity) {
        LogUtils.logInfo(" sdkCenter onPause");
        SdkManager.getInstance().hideFloatView(this.activity);
    }

    /**
     * Removes the ball and disables it but keeps the service bound; only exitSdk unbinds.
     */
    public void sdkOnDestroy(Activity activity) {
        LogUtils.logInfo(" sdkCenter onDestroy");
        if (floatService != null) {
            floatService.removeBall(activity);
        }
        floatEnabled = false;
    }

    public String getToken() {
        return PrefsStore.getAccountId(mContext);
    }

    public String getUserName() {
        return PrefsStore.getUserName(mContext);
    }

    /**
     * The value returned is the session id, which autoLogin sets from the cookie whose name
     * contains "auth".
     */
    public String getUserId() {
        return PrefsStore.getSessionId(mContext);
    }

    public int getGameId() {
        return gameId;
    }

    public void setInitListener(InitListener initListener) {
        this.initListener = initListener;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    public void setExitGameListener(ExitGameListener exitGameListener) {
        this.exitGameListener = exitGameListener;
    }

    public void setChangePasswordListener(ChangePasswordListener changePasswordListener) {
        this.changePasswordListener = changePasswordListener;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public void setExtraListener(ExtraListener extraListener) {
        this.extraListener = extraListener;
    }

    public void registerJsBridge(WebView webView) {
        // Page scripts in this WebView reach the SdkJs object under the JavaScript name "SDK".
        webView.addJavascriptInterface(new SdkJs(activity), "SDK");
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public ExitGameListener getExitGameListener() {
        return exitGameListener;
    }

    public PayListener getPayListener() {
        return payListener;
    }

    public ChangePasswordListener getChangePasswordListener() {
        return changePasswordListener;
    }

    /**
     * 显示子账号资料管理
     */
    public void showAccountManager() {
        // The account dialog is shown first, then the real-name dialog when the current user is
        // not marked authenticated and the server switch is any non-empty value.
        new SubsidiaryMgrDialog().showDialog(activity);
        //开启实名验证
        if (!PrefsStore.isRealNameAuthenticated(activity, PrefsStore.getUserName(activity))) {
            if (!SdkCenter.getInstance().getSdkConfig().getRealNameSwitch().equals("")) {
                new RealNameDialog().showDialog(activity);
            }
        }
    }

    private void showPermissionDialog() {
        // Runtime permission checks exist only from API 23; the dialog opens when hasPermissions
        // reports a missing permission, and mContext must be an Activity for the cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean ismPermission = hasPermissions(new String[]{});
            if (!ismPermission) {
                new PermissionDialog().showDialog((Activity) mContext);
            }
        }
    }

    /**
     * 请求权限
     */
    public void requestPermissions2() {
        // The request code 10002 must match the check in onRequestPermissionsResult, which handles
        // no other code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] strings = new String[]{
                    "",
            };
            if (!hasPermissions(strings)) {
                ((Activity) mContext).requestPermissions(strings, 10002);
            }
        }
    }

    /**
     * Returns true only when every listed permission is granted, stopping at the first denial; an
     * empty array returns true.
     */
    public boolean hasPermissions(String[] strings) {
        boolean hasAllPermission = true;
        for (String permission : strings) {
            int per = ActivityCompat.checkSelfPermission(mContext, permission);
            if (per != PackageManager.PERMISSION_GRANTED) {
                hasAllPermission = false;
                break;
            }
        }
        return hasAllPermission;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> accept = new ArrayList<>();
        List<String> reject = new ArrayList<>();
        if (requestCode == 10002) {
            // Sorts each permission by its parallel grantResults entry.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    accept.add(permissions[i]);
                } else {
                    reject.add(permissions[i]);
                }
            }
            // Kills the process unless at least one permission was granted and none refused; e.g.
            // [A granted, B denied] gives accept 1 and reject 1, so it exits, and an empty result
            // gives accept 0, so it exits too.
            if (accept.size() == 0 || reject.size() != 0) {
                System.exit(0);
            }
        }
    }

    private void loadSdkInitInfo() {
        LogUtils.logInfo("---requestLoginKeyParam----");
        SdkApi.requestConfig(mContext, new DataResponseHandler() {
            @Override
            public void onSuccess(String data) {
                initInfo = InitInfoParser.parseInitInfo(data);
                // A response that parses to null is reported through initListener as a server data
                // error and changes no config.
                if (null == initInfo) {
                    initListener.onError(ResourceUtil.getString(activity, "yyj_sdk_return_data_error_from_server"));
                } else {
                    // The ball is allowed once init succeeds; each section is then copied into
                    // sdkConfig so other code can read it through getSdkConfig.
                    floatEnabled = true;
                    BaseInfo baseInfo = initInfo.getBaseInfo();
                    FloatBallInfo info = baseInfo.getFloatBallInfo();
                    sdkConfig.setMerchantInfo(initInfo.getMerchantInfo());//返回商户信息
                    sdkConfig.setFloatBallInfo(info);//浮点配置
                    sdkConfig.setAuthConfig(initInfo.getAuthConfig());//认证配置
                    sdkConfig.setHealthyGameConfig(initInfo.getHealthyGameConfig());//良性游戏配置
                    sdkConfig.setAndroidConfig(initInfo.getAndroidConfig());//android配置
                    sdkConfig.setNoticeInfo(baseInfo.getNoticeInfo());//公告信息
                    sdkConfig.setVersionInfo(baseInfo.getVersionInfo());//版本信息
                    sdkConfig.setRechargeConfig(baseInfo.getRechargeConfig());//充值配置
                    sdkConfig.setAmountConfig(baseInfo.getAmountConfig());//金额配置
                    sdkConfig.setLostOrderConfig(baseInfo.getLostOrderConfig());//掉单配置
                    sdkConfig.setShowMoreRegister(initInfo.getShowMoreRegister());//是否显示更多注册
                    sdkConfig.setSubAccountConfig(initInfo.getSubAccountConfig());//子账号配置
                    sdkConfig.setSecondPopupConfig(baseInfo.getSecondPopupConfig());//二次弹窗配置
                    sdkConfig.setLimitConfig(baseInfo.getLimitConfig());//限制配置
                    sdkConfig.setAgreement(initInfo.getAgreement());//用户协议
                    sdkConfig.setPrivacyUrl(initInfo.getPrivacyPolicy());//隐私政策
                    sdkConfig.setMobileAreas(initInfo.getMobileAreas());//手机区号
                    sdkConfig.setLoginTypes(initInfo.getLoginTypes());//登录方式
                    // Called after sdkConfig is filled, so the host's onSuccess can already read
                    // configuration.
                    initListener.onSuccess();
                    //提示更新
                    if ("yes".equals(initInfo.getIsUpdate())) {
                        new UpdateDialog(initInfo.getUpdateUrl()).showDialog(activity);
                    }
                    // Enabling auto-login lets a later openLogin use saved cookies instead of
                    // showing LoginActivity.
                    PrefsStore.setAutoLogin(activity, true);
                }
            }

            @Override
            public void onFailure(int code, String msg, Exception e) {
                // On failure the server message is shown as a toast and passed to
                // initListener.onError.
                ToastUtils2.showToast(activity, msg);
                initListener.onError(msg);
            }
        });
    }

    public void reportData(String roleName, String roleId, String roleLevel, String serverName) {
        // Sends the role data with the uid from preferences; success is ignored and failure only
        // shows a toast.
        SdkApi.submitRoleInfo(activity, PrefsStore.getUid(activity), "1", roleName, roleId, roleLevel, serverName, new MessageResponseHandler() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailure(int code, String msg, Exception e) {
                ToastUtils2.showToast(activity, msg);
            }
        });
    }

    public void startPay(String cpOrder, String productName, String productDesc, String amount, String uid,
                         String serverId, String extendInfo) {
        // Packs the game's order fields into PayInfo, which putExtra accepts, so PayInfo is
        // Serializable or Parcelable; SdkPayActivity reads it back under "PAY_INFO".
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrder(cpOrder);
        payInfo.setProductName(productName);
        payInfo.setProductDesc(productDesc);
        payInfo.setAmount(amount);
        payInfo.setUid(uid);
        payInfo.setServerId(serverId);
        payInfo.setExtendInfo(extendInfo);
        Intent intent = new Intent(activity, SdkPayActivity.class);
        intent.putExtra("PAY_INFO", payInfo);
        activity.startActivity(intent);
    }

    /**
     * 实名验证
     */
    public void checkRealName() {
        // A logged-out user gets a login-first toast; for a logged-in user the dialog opens only
        // when the server switch is non-null and non-empty.
        if (PrefsStore.isLoggedIn(activity)) {
            if (SdkCenter.getInstance().getSdkConfig().getRealNameSwitch() != null) {
                if (!SdkCenter.getInstance().getSdkConfig().getRealNameSwitch().equals("")) {
                    new RealNameDialog().showDialog(activity);
                }
            }
        } else {
            ToastUtils2.showToast(activity, ResourceUtil.getString(activity, "yyj_sdk_login_first"));
        }
    }

    /**
     * 退出
     */
    public void exitGame(Activity activity) {
        LogUtils.logInfo("exitGame");
        // Only releases the floating-ball service through exitSdk.
        exitSdk(activity);
    }

    public void showExitDialog() {
        LogUtils.logInfo("exitDialog");
        new ExitDialog().show(activity);
    }

    /**
     * Both branches unbind and reset the flags; Android's unbindService throws
     * IllegalArgumentException when nothing is bound, and the catch logs it and leaves
     * floatEnabled unchanged.
     */
    private void exitSdk(Activity activity) {
        LogUtils.logInfo("exit");
        try {
            if (floatService != null) {
                LogUtils.logInfo("exit222");
                floatService.removeBall(activity);
                // The ball is removed and the service stopped before unbinding, and floatService
                // is cleared so later calls skip it.
                floatService.stopSelf();
                floatService = null;
                mContext.unbindService(serviceConnection);
                serviceBound = 0;
            } else {
                LogUtils.logInfo("exit3333");
                floatService = null;
                mContext.unbindService(serviceConnection);
                serviceBound = 0;
            }
            floatEnabled = false;
        } catch (Exception e) {
            LogUtils.logInfo("exit:" + e.toString());
        }
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    /**
     * 用户相关配置(绑定手机、公告)
     */
    public BaseInfo getUserConfig() {
        // initInfo is set only by a successful config request, so this needs that request to have
        // succeeded.
        return initInfo.getBaseInfo();
    }

    /**
     * 显示调试弹窗
     */
    public void showDebugDialog() {
        //校验是否登录
        if (PrefsStore.isLoggedIn(activity)) {
            // Only logged-in users get the debug dialog; others get the login-first toast.
            new DebugDialog().showDialog(activity);
        } else {
            ToastUtils2.showToast(activity, ResourceUtil.getString(activity, "yyj_sdk_login_first"));
        }
    }

    /**
     * 请求弹窗配置
     */
    public void loadPopupConfig() {
        // Requests account info for the stored uid; on success it closes the loading dialog,
        // stores both URLs and posts the "100" message when showpopup is "true", and a missing key
        // throws JSONException, which is printed, so no popup is shown.
        SdkApi.requestAccountInfo(activity, PrefsStore.getUid(mContext), new DataResponseHandler() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.stopDialog();
                try {
                    JSONObject json = new JSONObject(data);
                    String showPopup = json.getString("showpopup");
                    dumpUrl = json.getString("dumpUrl");
                    extraUrl = json.getString("extraUrl");
                    if (showPopup.equals("true")) {
                        Message message = Message.obtain();
                        message.obj = "100";
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg, Exception e) {
            }
        });
    }

    public void showCouponTip() {
        // Uses the URLs from the last loadPopupConfig response and keeps the dialog in
        // couponDialog.
        couponDialog = new CouponTipDialog(activity, dumpUrl, extraUrl);
    }

    /**
     * 设置日志状态
     */
    public void setLogEnabled(boolean isShow) {
        // Sets the global LogUtils switch, which affects every later log call.
        LogUtils.logEnabled = isShow;
    }

    /**
     * 判断当前用户是否已实名认证
     */
    public boolean isAuthPassed() {
        // This getter and the three below read values PrefsStore saved per user, keyed by the
        // current user name that autoLogin stores.
        return PrefsStore.isRealNameAuthenticated(activity, PrefsStore.getUserName(mContext));
    }

    /**
     * 获取实名认证中的用户姓名
     */
    public String getNickname() {
        return PrefsStore.getAuthRealName(activity, PrefsStore.getUserName(mContext));
    }

    /**
     * 获取实名认证中的用户的身份证号
     */
    public String getPhone() {
        return PrefsStore.getAuthIdCard(activity, PrefsStore.getUserName(mContext));
    }

    /**
     * 获取身份证年龄
     */
    public String getAuthStatus() {
        return PrefsStore.getAuthAge(activity, PrefsStore.getUserName(mContext));
    }

    /**
     * 开启登录状态检测
     */
    public void startHeartbeat() {
        // Checks permissions first, then starts a daemon timer (Timer(true)) whose task fires
        // immediately and then every check interval.
        showPermissionDialog();
        timer = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Each tick calls checkLogin and acts on the code and status in the raw JSON
                // response.
                SdkApi.checkLogin(mContext, new RawResponseHandler() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            JSONObject object = new JSONObject(data);
                            // A top-level code "1184" logs out, shows the server message and stops
                            // polling.
                            if (object.getString("code").equals("1184")) {
                                logout2();
                                ToastUtils2.showToast(mContext, object.getString("message"));
                                timer.cancel();
                                timer = null;
                            } else if (object.getString("code").equals("0")) {
                                // For code "0" the data field holds a JSON string that is parsed
                                // again to read status and tips.
                                JSONObject data2 = new JSONObject(object.getString("data"));
                                //状态是logout，表示强制登出
                                if (data2.getString("status").equals("logout")) {
                                    // Status "logout" forces a logout and ends polling, and
                                    // "close" runs exitSdk and ends polling.
                                    logout2();
                                    ToastUtils2.showToast(mContext, data2.getString("tips"));
                                    timer.cancel();
                                    timer = null;
                                } else if (data2.getString("status").equals("close")) {
                                    exitSdk(activity);
                                    ToastUtils2.showToast(mContext, data2.getString("tips"));
                                    timer.cancel();
                                    timer = null;
                                } else if (data2.getString("status").equals("idcord")) {
                                    // The "idcord" and "phone" statuses open the real-name or
                                    // bind-phone dialog and keep polling; "tips" only shows the
                                    // text, and other statuses do nothing.
                                    new RealNameDialog().showDialog(activity);
                                    ToastUtils2.showToast(mContext, data2.getString("tips"));
                                } else if (data2.getString("status").equals("phone")) {
                                    new BindPhoneDialog().showDialog(activity);
                                    ToastUtils2.showToast(mContext, data2.getString("tips"));
                                } else if (data2.getString("status").equals("tips")) {
                                    ToastUtils2.showToast(mContext, data2.getString("tips"));
                                }
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg, Exception e) {
                        LogUtils.logError("===============" + code);
                    }
                });
            }
        };
        // The period is the configured interval in minutes turned into milliseconds, e.g. "5"
        // gives 5 * 60 * 1000 = 300000; a non-numeric value makes Integer.valueOf throw, and Timer
        // rejects a period of 0 or less.
        timer.schedule(task, 0, Integer.valueOf(sdkConfig.getCheckInterval()) * 60 * 1000);
    }

    /**
     * 自动登录
     */
    public void autoLogin() {
        // Shows a loading dialog for the saved account whose switch-account action logs out
        // through SdkManager, then asks the server to log in with the stored session.
        String account = PrefsStore.getUserName(mContext);
        loginDialog = new LoginLoadingDialog(account);
        loginDialog.setSwitchAccountListener(new LoginLoadingDialog.SwitchAccountListener() {
            @Override
            public void switchAccount() {
                //注销
                SdkManager.getInstance().logout();
            }
        });
        loginDialog.showDialog(activity);
        SdkApi.authLogin(mContext, new DataResponseHandler() {
            @Override
            public void onSuccess(String data) {
                LogUtils.logInfo("authLogin----");
                // The dialog is dismissed before parsing so it closes on either outcome.
                loginDialog.dismissDialog();
                try {
                    JSONObject object = new JSONObject(data);
                    String cookies = object.getString("cookies");
                    // The raw cookie JSON is stored as-is and then parsed into a list.
                    PrefsStore.setCookieStr(activity, cookies);
                    List<CookiesInfo> cookieList = JsonUtils.parseList(cookies, CookiesInfo.class);
                    String str = "";
                    for (CookiesInfo cookie : cookieList) {
                        // A cookie whose name contains "auth" becomes the session id, and a later
                        // match overwrites an earlier one.
                        if (cookie.getName().contains("auth")) {
                            PrefsStore.setSessionId(activity, cookie.getValue());
                        }
                        // Example: cookies a_auth=x and b=y give the string "a_auth=x;&b=y;&" and
                        // session id "x".
                        str = str + cookie.getName() + "=" + cookie.getValue() + ";&";
                    }
                    PrefsStore.setCookies(activity, str);
                    // userInfo is itself a JSON string; any missing field throws JSONException and
                    // sends control to the reset path below.
                    String userInfo = object.getString("userInfo");
                    JSONObject userInfoJson = new JSONObject(userInfo);
                    String uid = userInfoJson.getString("uid");
                    String realName = userInfoJson.getString("realName");
                    String idCard = userInfoJson.getString("idCard");
                    String telphone = userInfoJson.getString("telphone");
                    String userName = userInfoJson.getString("userName");
                    //存储uid
                    PrefsStore.setUid(activity, uid);
                    // The user name is stored before the phone and real-name flags, which are
                    // keyed by PrefsStore.getUserName.
                    PrefsStore.setUserName(activity, userName);
                    //保存当前登录用户
                    PrefsStore.setLoggedIn(activity, true);
                    PrefsStore.setThirdLogin(activity, false);
                    PrefsStore.saveLoginUser(activity, userName, "");
                    // An empty phone number or ID card marks that account as unbound or
                    // unauthenticated, and a non-empty one marks it bound or authenticated.
                    if (TextUtils.isEmpty(telphone)) {
                        PrefsStore.setPhoneBound(activity, false, PrefsStore.getUserName(activity));
                    } else {
                        PrefsStore.setPhoneBound(activity, true, PrefsStore.getUserName(activity));
                    }
                    if (TextUtils.isEmpty(idCard)) {
                        PrefsStore.setRealNameAuthenticated(activity, false, PrefsStore.getUserName(activity));
                    } else {
                        PrefsStore.setRealNameAuthenticated(activity, true, PrefsStore.getUserName(activity));
                    }
                    PrefsStore.setAuthRealName(activity, realName, PrefsStore.getUserName(activity));
                    PrefsStore.setAuthIdCard(activity, idCard, PrefsStore.getUserName(activity));
                    //登录成功显示悬浮球
                    SdkCenter.getInstance().floatEnabled = true;
                    SdkManager.getInstance().showFloatView(activity);
                    //提示子账号管理弹窗
                    SdkCenter.getInstance().showAccountManager();
                } catch (JSONException e) {
                    //只要异常就表示自动登录失败需要走登录重新初始化流程
                    AppUtils.clearCookies(activity);
                    // Same reset as logout2 without the listener; with the logged-in flag cleared,
                    // openLogin opens LoginActivity.
                    PrefsStore.setLoggedIn(activity, false);
                    SdkManager.getInstance().hideFloatView(activity);
                    PrefsStore.setCookies(activity, "");
                    PrefsStore.setSessionId(activity, "");
                    SdkCenter.getInstance().floatEnabled = false;
                    openLogin();
                }
            }

            @Override
            public void onFailure(int code, String msg, Exception e) {
                // A failed request resets the stored login state the same way and falls back to
                // LoginActivity through openLogin.
                loginDialog.dismissDialog();
                //自动登录失败直接初始化登录
                AppUtils.clearCookies(activity);
                PrefsStore.setLoggedIn(activity, false);
                SdkManager.getInstance().hideFloatView(activity);
                PrefsStore.setCookies(activity, "");
                PrefsStore.setSessionId(activity, "");
                SdkCenter.getInstance().floatEnabled = false;
                openLogin();
                LogUtils.logError("===============" + code);
            }
        });
    }
}
