package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mobile.auth.config.AuthManagerConfig;
import com.mobile.auth.config.BaseConfig;
import com.mobile.auth.crash2.CrashReporter;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.RequestHandler;
import com.mobile.auth.gatewayauth.manager.auth.AuthManager;
import com.mobile.auth.gatewayauth.manager.base.CacheKey;
import com.mobile.auth.gatewayauth.manager.base.ResultInfo;
import com.mobile.auth.gatewayauth.manager.request.RequestOptions;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.mobile.auth.gatewayauth.utils.VendorUtils;
import com.mobile.auth.loader.ContextHolder;
import com.mobile.auth.mode.ExecutorMode;
import com.mobile.auth.result.AuthResult;
import com.mobile.auth.scheduler.QueueManager;
import com.mobile.auth.scheduler.TaskExecutor;
import com.mobile.auth.scheduler.TaskSubscriber;
import com.mobile.auth.task.BaseAuthTask;
import com.mobile.auth.task.BaseConfigTask;
import com.mobile.auth.task2.KeyedRequestTask;
import com.mobile.auth.task2.UuidRequestTask;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.UUID;

/**
 * 本机号码一键登录：查询运营商配置，唤起授权页，用户确认后向运营商网关取 token，结果经 {@link TokenResultListener} 返回
 */
public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static final String SDK_VERSION = "1.0.4";
    private static final String SDK_PACKAGE = "com.mobile.auth";

    private static volatile PhoneNumberAuthHelper instance;

    private final Context context;
    private volatile TokenResultListener listener;
    private volatile String appKey;
    private volatile AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    private volatile VendorConfig vendorConfig;
    private volatile int timeout;
    private WeakReference<Activity> loginPage;

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
        ContextHolder.context = this.context;
        CrashReporter.getInstance().init(this.context, SDK_VERSION, Collections.singletonList(SDK_PACKAGE),
                Collections.<String>emptyList(), Collections.singletonList(SDK_PACKAGE));
    }

    /**
     * 每个应用一个实例
     */
    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            synchronized (PhoneNumberAuthHelper.class) {
                if (instance == null || instance.context != app) {
                    instance = new PhoneNumberAuthHelper(context);
                }
            }
        }
        instance.setAuthListener(listener);
        return instance;
    }

    static PhoneNumberAuthHelper getInstance() {
        return instance;
    }

    public ErrorReporter getReporter() {
        return ErrorReporter.getInstance();
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * 设置本应用的号码认证秘钥
     */
    public void setAuthSDKInfo(String info) {
        this.appKey = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    AuthUIConfig getAuthUIConfig() {
        return uiConfig;
    }

    /**
     * 检查终端是否支持认证：需要国内运营商的 SIM 卡
     */
    public void checkEnvAvailable(int serviceType) {
        if (VendorUtils.getSimVendorType(context) == VendorUtils.VENDOR_UNKNOWN) {
            deliver(false, ResultCode.CODE_ENV_UNAVAILABLE, ResultCode.MSG_ENV_UNAVAILABLE, null);
        } else {
            deliver(true, ResultCode.CODE_ENV_AVAILABLE, ResultCode.MSG_ENV_AVAILABLE, null);
        }
    }

    /**
     * 查询运营商配置后唤起授权页，用户点击一键登录后取 token
     *
     * @param timeout 各请求的超时时间（毫秒）
     */
    public void getLoginToken(final Context starter, final int timeout) {
        try {
            if (VendorUtils.getSimVendorType(context) == VendorUtils.VENDOR_UNKNOWN) {
                deliver(false, ResultCode.CODE_ENV_UNAVAILABLE, ResultCode.MSG_ENV_UNAVAILABLE, null);
                return;
            }
            this.timeout = timeout;
            QueueManager.getInstance().submit(new UuidRequestTask(new TaskSubscriber<BaseConfig>(ExecutorMode.THREAD_MAIN, timeout) {
                @Override
                public void onResult(BaseConfig config) {
                    startLoginPage(starter, config);
                }
            }, new BaseConfigTask(context, appKey, timeout)));
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    private void startLoginPage(Context starter, BaseConfig config) {
        VendorConfig vendor = config.isEnabled()
                ? config.getVendorConfigs().get(VendorUtils.getSimVendorType(context)) : null;
        if (vendor == null) {
            deliver(false, ResultCode.CODE_VENDOR_CONFIG_FAIL, ResultCode.MSG_VENDOR_CONFIG_FAIL, null);
            return;
        }
        vendorConfig = vendor;
        Intent intent = new Intent(starter, LoginAuthActivity.class);
        if (!(starter instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.startActivity(intent);
        deliver(true, ResultCode.CODE_START_AUTHPAGE_SUCCESS, ResultCode.MSG_START_AUTHPAGE_SUCCESS, null);
    }

    /**
     * 关闭授权页
     */
    public void quitLoginPage() {
        Activity page = loginPage != null ? loginPage.get() : null;
        if (page != null) {
            page.finish();
        }
        loginPage = null;
    }

    void attachLoginPage(Activity page) {
        loginPage = new WeakReference<Activity>(page);
    }

    /**
     * 授权页点击一键登录：经队列向运营商网关取 token
     */
    void requestToken() {
        final VendorConfig vendor = vendorConfig;
        final RequestOptions options = new RequestOptions(timeout);
        BaseAuthTask task = new BaseAuthTask(new AuthManager(context, vendor)) {
            @Override
            public void requestAsync(RequestCallback callback, RequestHandler request) {
                request.sendRequest(callback, options);
            }
        };
        QueueManager.getInstance().submit(new KeyedRequestTask(UUID.randomUUID().toString(), task,
                new TaskSubscriber<AuthManagerConfig>(ExecutorMode.THREAD_MAIN, timeout) {
                    @Override
                    public void onResult(AuthManagerConfig result) {
                        onAuthResult((AuthResult) result);
                    }
                }, timeout, new CacheKey(vendor.getVendorKey()), vendor.getRequestId()));
    }

    private void onAuthResult(AuthResult result) {
        if (result.isSuccess() && result.getAuthInfo() != null) {
            deliver(true, ResultCode.CODE_GET_TOKEN_SUCCESS, ResultCode.MSG_GET_TOKEN_SUCCESS, result.getAuthInfo().getToken());
            return;
        }
        ResultInfo info = result.getResultInfo();
        boolean hasCode = info != null && info.getCode() != null && !info.getCode().isEmpty();
        boolean hasMessage = info != null && info.getMessage() != null && !info.getMessage().isEmpty();
        quitLoginPage();
        deliver(false, hasCode ? info.getCode() : ResultCode.CODE_GET_TOKEN_FAIL,
                hasMessage ? info.getMessage() : ResultCode.MSG_GET_TOKEN_FAIL, null);
    }

    void onLoginPageClosed(boolean switchAccount) {
        loginPage = null;
        if (switchAccount) {
            deliver(false, ResultCode.CODE_USER_SWITCH, ResultCode.MSG_USER_SWITCH, null);
        } else {
            deliver(false, ResultCode.CODE_USER_CANCEL, ResultCode.MSG_USER_CANCEL, null);
        }
    }

    private void deliver(final boolean success, String code, String msg, String token) {
        final String ret = new TokenRet(code, msg, token).toJsonString();
        TaskExecutor.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                TokenResultListener current = listener;
                if (current == null) {
                    return;
                }
                if (success) {
                    current.onTokenSuccess(ret);
                } else {
                    current.onTokenFailed(ret);
                }
            }
        });
    }
}
