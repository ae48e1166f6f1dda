package com.talvedor.sdk.ui.login.forget;

import android.content.Intent;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.ui.login.XXYLoginActivity;
import com.talvedor.sdk.ui.login.forget.account.XXYForgetAccountActivity;
import com.talvedor.sdk.ui.login.forget.account.XXYForgetAccountCheckSecretActivity;
import com.talvedor.sdk.ui.login.forget.password.XXYForgetPasswordActivity;
import com.talvedor.sdk.ui.login.forget.password.XXYForgetPasswordCheckSecretActivity;
import com.talvedor.sdk.ui.login.forget.password.XXYForgetPasswordQuestionActivity;
import com.talvedor.sdk.ui.mine.XXYDeleteUserActivity;
import com.talvedor.sdk.ui.mine.XXYMineActivity;
import com.talvedor.sdk.ui.secret.XXYSecretGuardCheckActivity;
import com.talvedor.sdk.utils.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.XxyApi;

import static com.talvedor.sdk.XXYScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class XXYForgetTest {

    private static XXYForgetModeActivity mode(boolean forgetPassword, boolean deleteUser) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XXYForgetModeActivity.class);
        intent.putExtra("forgetPassword", forgetPassword).putExtra("isdeleteuser", deleteUser);
        return open(XXYForgetModeActivity.class, intent);
    }

    private static void setPassword(XXYForgetPasswordActivity reset, String account) throws Exception {
        type(reset, "xxy_forget_password_success_setting_password", "new654321");
        click(reset, "xxy_forget_password_success_finish");
        next(reset, XXYLoginActivity.class);
        assertTrue(XXYTest.post("user/login", "account", account, "password", "new654321").contains("\"code\":1"));
    }

    @Test
    public void findsTheAccountOfTheSecretPhone() throws Exception {
        signedIn("forget01", false);
        bindPhone("13800000011");
        XXYForgetModeActivity mode = mode(false, false);
        click(mode, "xxy_forget_secret_phone");
        XXYForgetAccountCheckSecretActivity check = next(mode, XXYForgetAccountCheckSecretActivity.class);
        type(check, "xxy_forget_account_secret_phone", "13800000099");
        click(check, "xxy_forget_account_send_code");
        XXYTest.waitForToast("绑定手机号不存在");
        type(check, "xxy_forget_account_secret_phone", "13800000011");
        click(check, "xxy_forget_account_send_code");
        enterCode(check, "13800000011");
        XXYForgetAccountActivity found = next(check, XXYForgetAccountActivity.class);
        XXYTest.waitFor(() -> text(found, "xxy_forget_account_success_account").equals("forget01"));
    }

    @Test
    public void resetsThePasswordWithTheSecretPhoneCode() throws Exception {
        signedIn("forget02", false);
        bindPhone("13800000012");
        XXYForgetModeActivity mode = mode(true, false);
        click(mode, "xxy_forget_secret_phone");
        XXYForgetPasswordCheckSecretActivity account = next(mode, XXYForgetPasswordCheckSecretActivity.class);
        type(account, "xxy_forget_password_email_account", "forget02");
        click(account, "xxy_forget_password_send_code");
        XXYSecretGuardCheckActivity check = next(account, XXYSecretGuardCheckActivity.class);
        checkSecretPhone(check, "13800000012");
        returnTo(account, check);
        setPassword(next(account, XXYForgetPasswordActivity.class), "forget02");
    }

    @Test
    public void resetsThePasswordWithTheSecretAnswer() throws Exception {
        signedIn("forget03", false);
        XXYTest.post("secret/bind", "uid", AppConfig.getUid(), "token", AppConfig.getToken(), "secretType", "3",
                "questionId", "2", "answer", "李四");
        XXYForgetModeActivity mode = mode(true, false);
        click(mode, "xxy_forget_secret_question");
        XXYForgetPasswordQuestionActivity question = next(mode, XXYForgetPasswordQuestionActivity.class);
        type(question, "xxy_secret_question_account", "forget03");
        pickQuestion(question, "母亲");
        type(question, "xxy_secret_question_answer", "王五");
        click(question, "xxy_secret_question_sure");
        XXYTest.waitForToast("密保答案不存在");
        type(question, "xxy_secret_question_answer", "李四");
        click(question, "xxy_secret_question_sure");
        setPassword(next(question, XXYForgetPasswordActivity.class), "forget03");
    }

    @Test
    public void deletesTheAccountAfterTheSecretPhoneCode() throws Exception {
        signedIn("forget04", false);
        bindPhone("13800000014");
        final List<String> exits = new ArrayList<String>();
        XXYManagerListener.getInstance().setExitLoginListener(new XXYManagerListener.ExitLoginListener() {
            @Override
            public void exitLoginSuccess() {
                exits.add("exit");
            }

            @Override
            public void exitLoginFail(String message) {
                exits.add(message);
            }
        });
        XXYMineActivity mine = open(XXYMineActivity.class, null);
        click(mine, "xxy_mine_deleteuser");
        ShadowDialog.getLatestDialog().findViewById(MResource.getViewId("xxy_dialog_deleteuser_sure")).performClick();
        XXYForgetModeActivity mode = next(mine, XXYForgetModeActivity.class);
        click(mode, "xxy_forget_secret_phone");
        XXYForgetPasswordCheckSecretActivity account = next(mode, XXYForgetPasswordCheckSecretActivity.class);
        assertEquals("forget04", text(account, "xxy_forget_password_email_account"));
        click(account, "xxy_forget_password_send_code");
        XXYSecretGuardCheckActivity check = next(account, XXYSecretGuardCheckActivity.class);
        checkSecretPhone(check, "13800000014");
        XXYDeleteUserActivity deleted = next(check, XXYDeleteUserActivity.class);
        assertFalse(XxyApi.exists("forget04"));
        click(deleted, "xxy_delete_sucucess");
        assertEquals("[exit]", exits.toString());
        assertNull(AppConfig.getUid());
    }
}
