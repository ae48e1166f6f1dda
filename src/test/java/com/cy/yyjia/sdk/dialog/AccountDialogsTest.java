package com.cy.yyjia.sdk.dialog;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cy.yyjia.sdk.JiaJiaRule;
import com.cy.yyjia.sdk.activity.LoginActivity;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.center.SdkCenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.Map;
import java.util.concurrent.Callable;

import standin.JiaJiaApi;

import static com.cy.yyjia.sdk.JiaJiaRule.filled;
import static com.cy.yyjia.sdk.JiaJiaRule.find;
import static com.cy.yyjia.sdk.JiaJiaRule.toast;
import static com.cy.yyjia.sdk.JiaJiaRule.item;
import static com.cy.yyjia.sdk.JiaJiaRule.shown;
import static com.cy.yyjia.sdk.JiaJiaRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountDialogsTest {

    @Rule
    public JiaJiaRule sdk = new JiaJiaRule();

    @Test
    public void oneClickRegisterTakesTheServersNameAndOpensTheLogin() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View v = show(screen, new OneRegisterDialog());
        EditText name = (EditText) find(v, "et_user_name");
        waitFor(filled(name));
        String given = name.getText().toString();
        assertEquals("123456", ((EditText) find(v, "et_password")).getText().toString());
        find(v, "iv_read_agreement").performClick();
        name.setText("");
        find(v, "btn_register").performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText(given);
        find(v, "btn_register").performClick();
        waitFor(toast("注册成功"));
        assertEquals("123456", JiaJiaApi.user(given).getString("password"));
        assertLoginOpened();
    }

    @Test
    public void phoneRegisterChecksTheCodeSent() throws Exception {
        View v = show(sdk.activity, new TelRegisterDialog());
        find(v, "tv_privacy").performClick();
        assertEquals(SdkCenter.getInstance().getSdkConfig().getPrivacyUrl(),
                shadowOf(sdk.activity).getNextStartedActivity().getStringExtra("url"));
        ((EditText) find(v, "et_tel")).setText("13800000002");
        find(v, "btn_send_code").performClick();
        waitFor(toast("验证码已发送"));
        ((EditText) find(v, "et_identifying_code")).setText("000000");
        ((EditText) find(v, "et_password")).setText("secret3");
        find(v, "iv_read_agreement").performClick();
        find(v, "btn_register").performClick();
        waitFor(toast("验证码错误"));
        ((EditText) find(v, "et_identifying_code")).setText(JiaJiaApi.codeSentTo("13800000002"));
        find(v, "btn_register").performClick();
        waitFor(toast("注册成功"));
        assertEquals("13800000002", JiaJiaApi.user("13800000002").getString("telphone"));
        assertLoginOpened();
    }

    @Test
    public void commonRegisterWantsTheSamePasswordTwice() throws Exception {
        View v = show(sdk.activity, new CommonRegisterDialog());
        ((EditText) find(v, "et_account")).setText("player03");
        ((EditText) find(v, "et_password")).setText("secret3");
        ((EditText) find(v, "et_repeat_password")).setText("secret4");
        find(v, "iv_read_agreement").performClick();
        find(v, "btn_enter_game").performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) find(v, "et_repeat_password")).setText("secret3");
        find(v, "btn_enter_game").performClick();
        waitFor(toast("注册成功"));
        assertEquals("secret3", JiaJiaApi.user("player03").getString("password"));
        assertLoginOpened();
    }

    @Test
    public void bindPhoneThenResetThePasswordByIt() throws Exception {
        String name = sdk.loggedIn();
        View v = show(sdk.activity, new BindPhoneDialog());
        ((EditText) find(v, "et_tel")).setText("13800000003");
        find(v, "btn_send_code").performClick();
        waitFor(toast("验证码已发送"));
        ((EditText) find(v, "et_identifying_code")).setText(JiaJiaApi.codeSentTo("13800000003"));
        find(v, "btn_verification_complete").performClick();
        waitFor(toast("绑定成功"));
        assertTrue(PrefsStore.isPhoneBound(sdk.activity, name));

        v = show(sdk.activity, new ResetPasswordDialog());
        ((EditText) find(v, "et_tel")).setText("13800000003");
        find(v, "btn_send_code").performClick();
        waitFor(toast("验证码已发送"));
        ((EditText) find(v, "et_password")).setText("newpass1");
        ((EditText) find(v, "et_identifying_code")).setText("000000");
        find(v, "btn_save").performClick();
        waitFor(toast("验证码错误"));
        ((EditText) find(v, "et_identifying_code")).setText(JiaJiaApi.codeSentTo("13800000003"));
        find(v, "btn_save").performClick();
        waitFor(toast("密码已重置，请重新登录"));
        assertEquals("newpass1", JiaJiaApi.user(name).getString("password"));
    }

    @Test
    public void subAccountsAreAddedRenamedAndChosen() {
        sdk.loggedIn();
        SdkCenter.getInstance().showAccountManager();
        sdk.idle();
        SubsidiaryMgrDialog manager = shown(sdk.activity, SubsidiaryMgrDialog.class);
        final ListView list = (ListView) find(manager.getView(), "listView");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        find(manager.getView(), "tv_add_account").performClick();
        sdk.idle();
        View add = shown(sdk.activity, ModifySubsidiaryDialog.class).getView();
        find(add, "btn_ok").performClick();
        assertEquals("小号昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) find(add, "et_nickname")).setText("二号");
        find(add, "btn_ok").performClick();
        waitFor(count(list, 2));

        item(list, 1, "tv_modify").performClick();
        sdk.idle();
        View edit = shown(sdk.activity, ModifySubsidiaryDialog.class).getView();
        ((EditText) find(edit, "et_nickname")).setText("打金号");
        find(edit, "btn_ok").performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "打金号".contentEquals(((android.widget.TextView) item(list, 1, "tv_name")).getText());
            }
        });

        item(list, 1, "tv_go").performClick();
        assertEquals(CallbackCode.CallBack_Login, sdk.last());
        Map<?, ?> result = (Map<?, ?>) sdk.data.get(sdk.data.size() - 1);
        assertNotNull(result.get("uid"));
        assertEquals(PrefsStore.getAccountId(sdk.activity), result.get("uid"));
    }

    private View show(Activity screen, BaseDialog dialog) {
        dialog.showDialog(screen);
        sdk.idle();
        return dialog.getView();
    }

    private void assertLoginOpened() {
        assertEquals(LoginActivity.class.getName(),
                shadowOf(sdk.activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static Callable<Boolean> count(final ListView list, final int n) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == n;
            }
        };
    }
}
