package com.talvedor.sdk.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.demo.launcher.wxapi.WXEntryActivity;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.network.NetworkClient;
import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.PreferenceUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.Callable;

import standin.Accounts;
import standin.StandInServer;
import standin.WeChatApi;
import standin.XxyApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class XXYThirdLoginTest {

    @Before
    public void setUp() throws Exception {
        XXYTest.sdk();
        ShadowSettings.setCanDrawOverlays(true);
    }

    /** The login screen, once the platform's third-party sign-in keys are in. */
    private static XXYLoginActivity loginScreen() throws Exception {
        AppConfig.setLocalAppKey(null);   // set again once this screen has the platform's third-party config
        XXYLoginActivity screen = Robolectric.buildActivity(XXYLoginActivity.class).setup().get();
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.getLocalAppKey() != null;
            }
        });
        AppConfig.setUid(null);
        return screen;
    }

    private static void click(Activity screen, String id) {
        screen.findViewById(MResource.getViewId(id)).performClick();
    }

    private static void waitForLogin() throws Exception {
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.getUid() != null;
            }
        });
    }

    @Test
    public void qqSignInRegistersTheQqAccountThenSignsItInAgain() throws Exception {
        click(loginScreen(), "xxy_login_used_qq");
        waitForLogin();
        Accounts.Account qq = Accounts.current("qq");
        assertTrue(XxyApi.exists("qq" + qq.uid));
        assertEquals(qq.name, AppConfig.getNickName());
        assertEquals("", PreferenceUtil.getString(RuntimeEnvironment.getApplication(), "account"));
        String uid = AppConfig.getUid();

        click(loginScreen(), "xxy_login_used_qq");
        waitForLogin();
        assertEquals(uid, AppConfig.getUid());
    }

    @Test
    public void weiboSignInFromTheMoreLoginsRegistersTheWeiboAccount() throws Exception {
        XXYLoginActivity screen = loginScreen();
        click(screen, "xxy_login_more_type");
        ShadowLooper.idleMainLooper();
        screen.getFragmentManager().findFragmentByTag("BottomDialog").getView()
                .findViewById(MResource.getViewId("xxy_login_used_weBo")).performClick();
        waitForLogin();
        assertTrue(XxyApi.exists("wb" + Accounts.current("weibo").uid));
    }

    /** WeChat's answer, handed to the app's WXEntryActivity as the WeChat app hands it (through the SDK's channel). */
    private static WXEntryActivity weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer;
        do {
            answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!WXEntryActivity.class.getName().equals(answer.getComponent().getClassName()));
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    @Test
    public void weChatSignInSignsInWhatWeChatAnswersThroughWXEntryActivity() throws Exception {
        WXEntryActivity.OAUTH_URL = StandInServer.url() + "/wechat/";
        XXYLoginActivity screen = loginScreen();
        click(screen, "xxy_login_used_weChat");
        XXYTest.waitForToast("您还未安装微信");

        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        ShadowLooper.idleMainLooper();
        assertNull(AppConfig.getUid());
        assertFalse(screen.isFinishing());

        String code = WeChatApi.authorize(AppConfig.getWeChatAppId(), "o-Wx_123", "微信用户");
        WXEntryActivity entry = weChatAnswers(BaseResp.ErrCode.ERR_OK, code);
        waitForLogin();
        assertTrue(entry.isFinishing());
        assertTrue(XxyApi.exists("weixinoWx_123"));
        assertEquals("微信用户", AppConfig.getNickName());
    }

    @Test
    public void oneClickSignInLogsInTheSimsNumber() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        NetworkClient.BASE_URL = StandInServer.url() + "/numberauth/";
        final XXYLoginActivity screen = loginScreen();
        click(screen, "xxy_login_used_local_phone");
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(screen).peekNextStartedActivity() != null;
            }
        });
        Intent page = shadowOf(screen).getNextStartedActivity();
        LoginAuthActivity auth = Robolectric.buildActivity(LoginAuthActivity.class, page).setup().get();
        auth.getWindow().getDecorView().findViewWithTag(LoginAuthActivity.TAG_LOGIN).performClick();
        waitForLogin();
        assertTrue(AppConfig.getPhone().matches("138\\d{8}"));
        assertTrue(XxyApi.exists(AppConfig.getPhone()));
        assertTrue(auth.isFinishing());
    }
}
