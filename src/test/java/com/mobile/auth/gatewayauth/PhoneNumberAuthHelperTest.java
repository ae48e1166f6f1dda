package com.mobile.auth.gatewayauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.network.NetworkClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.NumberAuthApi;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberAuthHelperTest {

    private final List<TokenRet> succeeded = new ArrayList<>();
    private final List<TokenRet> failed = new ArrayList<>();
    private Application app;
    private PhoneNumberAuthHelper helper;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        NetworkClient.BASE_URL = StandInServer.start() + "/numberauth/";
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        helper = PhoneNumberAuthHelper.getInstance(app, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                succeeded.add(TokenRet.fromJson(ret));
            }

            @Override
            public void onTokenFailed(String ret) {
                failed.add(TokenRet.fromJson(ret));
            }
        });
        helper.setAuthSDKInfo("xxy-secret");
        helper.setAuthUIConfig(new AuthUIConfig.Builder().setSwitchAccHidden(true).create());
    }

    @Test
    public void loginTokenIsTheSimNumbers() throws Exception {
        LoginAuthActivity page = openLoginPage();
        page.getWindow().getDecorView().findViewWithTag(LoginAuthActivity.TAG_LOGIN).performClick();
        await(() -> succeeded.size() == 2);

        TokenRet ret = succeeded.get(1);
        assertEquals(ResultCode.CODE_GET_TOKEN_SUCCESS, ret.getCode());
        assertTrue(NumberAuthApi.mobileOf(ret.getToken()).matches("138\\d{8}"));
        helper.quitLoginPage();
        assertTrue(page.isFinishing());
    }

    @Test
    public void failedTokenRequestIsReportedWithItsCode() throws Exception {
        LoginAuthActivity page = openLoginPage();
        NetworkClient.BASE_URL = StandInServer.url() + "/offline/";
        page.getWindow().getDecorView().findViewWithTag(LoginAuthActivity.TAG_LOGIN).performClick();
        await(() -> !failed.isEmpty());

        assertEquals(ResultCode.CODE_GET_TOKEN_FAIL, failed.get(0).getCode());
        assertTrue(failed.get(0).getMsg().contains("404"));
        assertTrue(page.isFinishing());
    }

    private LoginAuthActivity openLoginPage() throws Exception {
        helper.getLoginToken(app, 5000);
        await(() -> !succeeded.isEmpty() || !failed.isEmpty());
        assertEquals(ResultCode.CODE_START_AUTHPAGE_SUCCESS, succeeded.get(0).getCode());
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(LoginAuthActivity.class, intent).setup().get();
    }

    public static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.call());
    }
}
