package com.talvedor.sdk.ui.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.ui.XXYCodeActivity;
import com.talvedor.sdk.ui.mine.realname.XXYRealNameAuthDialog;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.XxyApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class XXYLoginScreensTest {

    private final List<String> logins = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        XXYTest.sdk();
        ShadowSettings.setCanDrawOverlays(true);
        XXYManagerListener.getInstance().setLoginListener(new XXYManagerListener.LoginListener() {
            @Override
            public void loginSuccess(String uid, String account) {
                logins.add(uid);
            }

            @Override
            public void loginFail(String error) {
                logins.add("fail: " + error);
            }
        });
    }

    private static void type(android.app.Activity screen, String id, String text) {
        ((EditText) screen.findViewById(MResource.getViewId(id))).setText(text);
    }

    private static void click(android.app.Activity screen, String id) {
        screen.findViewById(MResource.getViewId(id)).performClick();
    }

    /** Hands the screen that was started for a result back its answer. */
    private static void answer(android.app.Activity from, android.app.Activity to) {
        ShadowActivity started = shadowOf(from);
        ShadowActivity.IntentForResult request = started.getNextStartedActivityForResult();
        started.receiveResult(request.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    @Test
    public void phoneCodeLoginOfANewNumberSetsItsPasswordAndSignsIn() throws Exception {
        XXYLoginActivity login = Robolectric.buildActivity(XXYLoginActivity.class).setup().get();
        click(login, "xxy_login_used_phone");
        type(login, "xxy_login_phone", "13800138000");
        click(login, "xxy_login_send_phone_code");
        Intent codeIntent = shadowOf(login).peekNextStartedActivityForResult().intent;
        final XXYCodeActivity code = Robolectric.buildActivity(XXYCodeActivity.class, codeIntent).setup().get();
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return XxyApi.codeSentTo("13800138000") != null;
            }
        });
        type(code, "xxy_editCode", XxyApi.codeSentTo("13800138000"));
        click(code, "xxy_goNext");
        answer(login, code);

        // 新号码：服务器要求先设置密码
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivityForResult() != null;
            }
        });
        Intent setting = shadowOf(login).peekNextStartedActivityForResult().intent;
        assertEquals(XXYLoginSettingPasswordActivity.class.getName(), setting.getComponent().getClassName());
        XXYLoginSettingPasswordActivity password = Robolectric.buildActivity(XXYLoginSettingPasswordActivity.class, setting).setup().get();
        type(password, "xxy_login_setting_password", "phone123");
        click(password, "xxy_login_setting_password_finish");
        answer(login, password);

        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.getUid() != null;
            }
        });
        assertTrue(XxyApi.exists("13800138000"));
        assertEquals("13800138000", AppConfig.getPhone());
        // 未实名：登录后弹出实名认证
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XXYRealNameAuthDialog.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void registerSignsInTheNewAccountAndRefusesOneThatExists() throws Exception {
        XXYRegisterActivity register = Robolectric.buildActivity(XXYRegisterActivity.class).setup().get();
        type(register, "xxy_register_account", "newbie01");
        type(register, "xxy_register_password", "newbie-pass");
        type(register, "xxy_register_password_again", "newbie-pass");
        ((CheckBox) register.findViewById(MResource.getViewId("xxy_register_agreement"))).setChecked(true);
        click(register, "xxy_register");
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.getUid() != null;
            }
        });
        assertEquals(1003, shadowOf(register).getResultCode());
        assertEquals("newbie01", PreferenceUtil.getString(register, "account"));

        XXYRegisterActivity again = Robolectric.buildActivity(XXYRegisterActivity.class).setup().get();
        type(again, "xxy_register_account", "newbie01");
        type(again, "xxy_register_password", "other-pass");
        type(again, "xxy_register_password_again", "other-pass");
        ((CheckBox) again.findViewById(MResource.getViewId("xxy_register_agreement"))).setChecked(true);
        click(again, "xxy_register");
        XXYTest.waitForToast("账号已存在");
        assertTrue(!again.isFinishing());
    }

    @Test
    public void tryLoginMakesAGuestAccountAndShowsIt() throws Exception {
        final XXYLoginTryActivity guest = Robolectric.buildActivity(XXYLoginTryActivity.class).setup().get();
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.getUid() != null;
            }
        });
        String account = ((TextView) guest.findViewById(MResource.getViewId("xxy_login_try_account"))).getText().toString();
        assertTrue(XxyApi.exists(account));
        String password = ((TextView) guest.findViewById(MResource.getViewId("xxy_login_try_password"))).getText().toString();
        assertEquals(account, PreferenceUtil.getString(guest, "account"));
        assertEquals(password, PreferenceUtil.getString(guest, "password"));
        click(guest, "xxy_login_try_toGame");
        assertEquals(1003, shadowOf(guest).getResultCode());
        assertNotNull(AppConfig.getToken());
        XXYTest.signIn(account, password);
    }

    @Test
    public void realNameDialogChecksTheIdCardThenCompletesTheLogin() throws Exception {
        XXYTest.account("player11", "secret11", null);
        XXYTest.signIn("player11", "secret11");
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "isrealname", "1");
        XXYRealNameAuthDialog dialog = Robolectric.buildActivity(XXYRealNameAuthDialog.class).setup().get();
        type(dialog, "xxy_real_name_auth_name", "李四");
        type(dialog, "xxy_real_name_auth_idCard", "110105194912310021");
        click(dialog, "xxy_real_name_auth_commit");
        XXYTest.waitForToast("身份证号格式错误");
        type(dialog, "xxy_real_name_auth_idCard", "11010519491231002X");
        click(dialog, "xxy_real_name_auth_commit");
        XXYTest.waitForToast("实名认证成功");
        assertEquals(AppConfig.getUid(), logins.get(0));
        assertEquals(1, AppConfig.isIsFcm());
        assertTrue(dialog.isFinishing());
        assertTrue(XXYTest.post("real/get", "uid", AppConfig.getUid(), "token", AppConfig.getToken()).contains("\"status\":\"0\""));
    }
}
