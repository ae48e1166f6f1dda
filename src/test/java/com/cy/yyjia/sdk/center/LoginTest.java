package com.cy.yyjia.sdk.center;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.cy.yyjia.sdk.JiaJiaRule;
import com.cy.yyjia.sdk.activity.LoginActivity;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.config.SdkConstants;
import com.cy.yyjia.sdk.dialog.PasswordLoginDialogFragment;
import com.cy.yyjia.sdk.dialog.QuickLoginDialog;
import com.cy.yyjia.sdk.dialog.TelLoginDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;

import standin.JiaJiaApi;

import static com.cy.yyjia.sdk.JiaJiaRule.find;
import static com.cy.yyjia.sdk.JiaJiaRule.toast;
import static com.cy.yyjia.sdk.JiaJiaRule.tab;
import static com.cy.yyjia.sdk.JiaJiaRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {

    @Rule
    public JiaJiaRule sdk = new JiaJiaRule();

    @Test
    public void passwordLoginAnswersLoginWithTheChosenSubAccount() throws Exception {
        String name = sdk.loggedIn();
        assertEquals(CallbackCode.CallBack_Login, sdk.last());
        Map<?, ?> result = (Map<?, ?>) sdk.data.get(sdk.data.size() - 1);
        assertEquals(PrefsStore.getAccountId(sdk.activity), result.get("uid"));
        assertEquals(PrefsStore.getSessionId(sdk.activity), result.get("sessionId"));
        assertEquals(JiaJiaApi.user(name).getString("uid"), PrefsStore.getUid(sdk.activity));
    }

    @Test
    public void passwordLoginAnswersAnEmptyNameAndAWrongPasswordWithATip() {
        sdk.register("player02", "secret2");
        View tab = tab(sdk.openLogin(), PasswordLoginDialogFragment.class);
        ((EditText) find(tab, "et_password")).setText("secret2");
        find(tab, "btn_login").performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) find(tab, "et_account")).setText("player02");
        ((EditText) find(tab, "et_password")).setText("wrong22");
        find(tab, "btn_login").performClick();
        waitFor(toast("账号或密码错误"));
        assertFalse(PrefsStore.isLoggedIn(sdk.activity));
        assertEquals(View.VISIBLE, tab.getRootView().getVisibility());
    }

    @Test
    public void phoneCodeLoginChecksTheCodeSent() {
        LoginActivity login = sdk.openLogin();
        View tab = tab(login, TelLoginDialogFragment.class);
        find(tab, "tv_privacy").performClick();
        assertEquals(SdkCenter.getInstance().getSdkConfig().getPrivacyUrl(),
                shadowOf(login).getNextStartedActivity().getStringExtra("url"));
        ((EditText) find(tab, "et_tel")).setText("13800000001");
        find(tab, "btn_send_code").performClick();
        waitFor(toast("验证码已发送"));
        find(tab, "iv_read_agreement").performClick();
        ((EditText) find(tab, "et_identifying_code")).setText("000000");
        find(tab, "btn_login").performClick();
        waitFor(toast("验证码错误"));
        assertEquals(View.VISIBLE, tab.getRootView().getVisibility());
        ((EditText) find(tab, "et_identifying_code")).setText(JiaJiaApi.codeSentTo("13800000001"));
        find(tab, "btn_login").performClick();
        sdk.enterGame();
        assertEquals(CallbackCode.CallBack_Login, sdk.last());
        assertEquals("13800000001", PrefsStore.getUserName(sdk.activity));
    }

    @Test
    public void quickLoginHandsOverToTheInstalledApp() {
        LoginActivity login = sdk.openLogin();
        View tab = tab(login, QuickLoginDialog.class);
        find(tab, "btn_app_login").performClick();
        assertEquals(SdkConstants.appDownloadUrl, shadowOf(login).getNextStartedActivity().getDataString());
        PackageInfo app = new PackageInfo();
        app.packageName = SdkConstants.appPackageName;
        shadowOf(login.getPackageManager()).installPackage(app);
        find(tab, "btn_app_login").performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(SdkConstants.appPackageName + ".activity.MainActivity", intent.getComponent().getClassName());
        assertEquals(login.getPackageName(), intent.getStringExtra("packageName"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginAgainSignsInWithTheSavedSession() {
        sdk.loggedIn();
        String account = PrefsStore.getAccountId(sdk.activity);
        sdk.codes.clear();
        sdk.adapter.login(sdk.activity, null);
        assertNull(shadowOf(sdk.activity).getNextStartedActivity());
        sdk.enterGame();
        assertEquals(CallbackCode.CallBack_Login, sdk.last());
        assertEquals(account, ((Map<?, ?>) sdk.data.get(sdk.data.size() - 1)).get("uid"));
    }
}
