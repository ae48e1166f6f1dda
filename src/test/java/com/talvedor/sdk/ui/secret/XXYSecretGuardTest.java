package com.talvedor.sdk.ui.secret;

import android.app.Activity;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.ui.mine.paypass.XXYPayPasswordActivity;
import com.talvedor.sdk.ui.mine.wallet.XXYMineWalletActivity;
import com.talvedor.sdk.utils.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import standin.XxyApi;

import static com.talvedor.sdk.XXYScreens.*;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class XXYSecretGuardTest {

    @Test
    public void managerBindsPhoneAndSetsQuestion() throws Exception {
        signedIn("guard01", false);
        XXYSecretGuardManagerActivity manager = open(XXYSecretGuardManagerActivity.class, null);
        XXYTest.waitFor(() -> text(manager, "xxy_secret_manager_phone").contains("未绑定"));

        click(manager, "xxy_secret_manager_phone");
        XXYGuardPhoneActivity phone = next(manager, XXYGuardPhoneActivity.class);
        type(phone, "xxy_guard_account", "1380000");
        click(phone, "xxy_guard_send_code");
        XXYTest.waitForToast("手机号格式不正确");
        type(phone, "xxy_guard_account", "13800000001");
        click(phone, "xxy_guard_send_code");
        enterCode(phone, "13800000001");
        XXYTest.waitForToast("绑定成功");

        click(manager, "xxy_secret_manager_question");
        XXYGuardQuestionActivity question = next(manager, XXYGuardQuestionActivity.class);
        click(question, "xxy_secret_question_sure");
        XXYTest.waitForToast("请选择密保问题");
        pickQuestion(question, "出生地");
        type(question, "xxy_secret_question_answer", "北京");
        click(question, "xxy_secret_question_sure");
        XXYTest.waitForToast("密保问题设置成功");

        XXYSecretGuardManagerActivity again = open(XXYSecretGuardManagerActivity.class, null);
        XXYTest.waitFor(() -> text(again, "xxy_secret_manager_phone").contains("已绑定")
                && text(again, "xxy_secret_manager_question").contains("已设置"));
    }

    @Test
    public void payPasswordAfterCheckingTheSecretPhone() throws Exception {
        signedIn("guard02", false);
        bindPhone("13800000002");

        XXYMineWalletActivity wallet = open(XXYMineWalletActivity.class, null);
        click(wallet, "xxy_myWallet_toPayPwd");
        ShadowDialog.getLatestDialog().findViewById(MResource.getViewId("xxy_dialog_is_setting_sure")).performClick();
        XXYSecretGuardCheckModeActivity mode = next(wallet, XXYSecretGuardCheckModeActivity.class);
        click(mode, "xxy_secret_check_mode_email");
        XXYTest.waitForToast("绑定邮箱不存在");
        click(mode, "xxy_secret_check_mode_phone");
        XXYSecretGuardCheckActivity check = next(mode, XXYSecretGuardCheckActivity.class);

        click(check, "xxy_secret_check_send");
        XXYTest.waitFor(() -> text(check, "xxy_secret_check_tip").contains("138****0002"));
        type(check, "xxy_secret_check_code", "000000");
        click(check, "xxy_secret_check_sure");
        XXYTest.waitForToast("验证码错误");
        checkSecretPhone(check, "13800000002");
        returnTo(mode, check);
        assertTrue(mode.isFinishing());
        returnTo(wallet, mode);

        XXYPayPasswordActivity payPassword = next(wallet, XXYPayPasswordActivity.class);
        type(payPassword, "xxy_payPassword", "654321");
        type(payPassword, "xxy_againPayPassword", "654320");
        click(payPassword, "xxy_setting");
        XXYTest.waitForToast("输入的两次密码不一致");
        type(payPassword, "xxy_againPayPassword", "654321");
        click(payPassword, "xxy_setting");
        XXYTest.waitForToast("支付密码设置成功");
        assertTrue(XXYTest.post("user/info", "uid", AppConfig.getUid(), "token", AppConfig.getToken()).contains("\"pay\":true"));
    }
}
