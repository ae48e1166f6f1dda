package com.talvedor.sdk.ui.mine;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.ui.mine.realname.XXYRealNameAuthActivity;
import com.talvedor.sdk.utils.DeviceUtil;
import com.talvedor.sdk.ui.mine.wallet.XXYMineWalletActivity;
import com.talvedor.sdk.ui.mine.wallet.XXYTransferAccountsActivity;
import com.talvedor.sdk.utils.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.XxyApi;

import static com.talvedor.sdk.XXYScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class XXYMineTest {

    private static String info() throws Exception {
        return XXYTest.post("user/info", "uid", AppConfig.getUid(), "token", AppConfig.getToken());
    }

    @Test
    public void mineCenterShowsTheUserAndOpensItsFunctions() throws Exception {
        signedIn("mine01", false);
        XXYMineActivity mine = open(XXYMineActivity.class, null);
        assertEquals("mine01", text(mine, "xxy_mine_nickName"));
        assertEquals("ID：" + AppConfig.getUid(), text(mine, "xxy_mine_userId"));
        clickRow((GridView) view(mine, "xxy_mine_gridView"), "实名认证");
        next(mine, XXYRealNameAuthActivity.class);
        click(mine, "xxy_mine_header");
        next(mine, XXYUpdateHeadActivity.class);
        click(mine, "xxy_mine_nickName");
        next(mine, XXYUpdateNickNameActivity.class);
    }

    @Test
    public void updatesTheHeadPicture() throws Exception {
        signedIn("mine02", false);
        XXYUpdateHeadActivity head = open(XXYUpdateHeadActivity.class, null);
        click(head, "xxy_update_head_sure");
        XXYTest.waitForToast("请选择头像");
        GridView heads = view(head, "xxy_update_head_gridView");
        waitForRows(heads);
        heads.performItemClick(null, 2, 2);
        click(head, "xxy_update_head_sure");
        XXYTest.waitForToast("头像修改成功");
        assertTrue(AppConfig.getHeaderImg().endsWith("head/3.png"));
        assertTrue(info().contains(AppConfig.getHeaderImg()));
    }

    @Test
    public void updatesTheNickName() throws Exception {
        signedIn("mine03", false);
        XXYUpdateNickNameActivity nickName = open(XXYUpdateNickNameActivity.class, null);
        type(nickName, "xxy_update_nickname_edit", " ");
        click(nickName, "xxy_update_nickname_sure");
        XXYTest.waitForToast("请输入昵称");
        type(nickName, "xxy_update_nickname_edit", "小明");
        click(nickName, "xxy_update_nickname_sure");
        XXYTest.waitForToast("昵称修改成功");
        assertEquals("小明", AppConfig.getNickName());
        assertTrue(info().contains("\"nickName\":\"小明\""));
    }

    @Test
    public void updatesThePasswordAndSignsOut() throws Exception {
        signedIn("mine04", false);
        final List<String> results = new ArrayList<String>();
        XXYManagerListener.getInstance().setUpdatePwdListener(new XXYManagerListener.UpdatePwdListener() {
            @Override
            public void updatePwdSuccess(String sign) {
                results.add("ok");
            }

            @Override
            public void updatePwdFail(String message) {
                results.add(message);
            }
        });
        XXYUpdatePasswordActivity password = open(XXYUpdatePasswordActivity.class, null);
        type(password, "xxy_update_password_old", "111111");
        type(password, "xxy_update_password_new", "abc12345");
        type(password, "xxy_update_password_again", "abc12345");
        click(password, "xxy_update_password_sure");
        XXYTest.waitForToast("登录密码错误");
        type(password, "xxy_update_password_old", "123456");
        click(password, "xxy_update_password_sure");
        XXYTest.waitFor(password::isFinishing);
        assertEquals("[登录密码错误, ok]", results.toString());
        assertTrue(XXYTest.post("user/login", "account", "mine04", "password", "abc12345").contains("\"code\":1"));
    }

    @Test
    public void switchesToAnotherAccountOfThisDevice() throws Exception {
        signedIn("mine05", false);
        XXYTest.account("mine06", "123456", "11010519491231002X");
        MResource.init(RuntimeEnvironment.getApplication());
        String device = DeviceUtil.getDeviceId();
        XXYTest.post("user/login", "account", "mine06", "password", "123456", "deviceId", device);
        String mine05 = AppConfig.getUid();
        AppConfig.setToken(new org.json.JSONObject(XXYTest.post("user/login", "account", "mine05", "password", "123456",
                "deviceId", device)).getJSONObject("data").getString("token"));
        final List<String> switched = new ArrayList<String>();
        XXYManagerListener.getInstance().setChangeAccountListener(new XXYManagerListener.ChangeAccountListener() {
            @Override
            public void changeAccountSuccess(String openId, String sign) {
                switched.add(sign);
            }

            @Override
            public void changeAccountFail(String message) {
                switched.add(message);
            }
        });
        AppConfig.setIsOpenToGame(false);

        XXYSwitchAccountActivity screen = open(XXYSwitchAccountActivity.class, null);
        ListView accounts = view(screen, "xxy_switch_account_listView");
        waitForRows(accounts);
        View row = accounts.getAdapter().getView(1, null, accounts);
        assertTrue(shows(row, "mine06"));
        row.findViewById(MResource.getViewId("xxy_item_switch_account_isLogin")).performClick();
        XXYTest.waitFor(screen::isFinishing);
        assertEquals("[mine06]", switched.toString());
        assertTrue(!mine05.equals(AppConfig.getUid()));
    }

    @Test
    public void realNamesTheAccount() throws Exception {
        signedIn("mine07", false);
        final List<String> results = new ArrayList<String>();
        XXYManagerListener.getInstance().setRealNameAuthListener(new XXYManagerListener.RealNameAuthListener() {
            @Override
            public void realNameAuthSuccess(String name, String idCard) {
                results.add(idCard);
            }

            @Override
            public void realNameAuthFail(String message) {
                results.add(message);
            }
        });
        XXYRealNameAuthActivity realName = open(XXYRealNameAuthActivity.class, null);
        type(realName, "xxy_name", "张三");
        type(realName, "xxy_cardId", "110105194912310021");
        click(realName, "xxy_submit");
        XXYTest.waitForToast("身份证号格式错误");
        type(realName, "xxy_cardId", "11010519491231002X");
        click(realName, "xxy_submit");
        XXYTest.waitForToast("实名认证成功");
        assertEquals("[11010519491231002X]", results.toString());
        assertEquals(1, AppConfig.isIsFcm());
        assertTrue(XXYTest.post("real/get", "uid", AppConfig.getUid(), "token", AppConfig.getToken()).contains("11010519491231002X"));
    }

    @Test
    public void walletTransfersToAnotherAccount() throws Exception {
        signedIn("wallet01", false);
        XXYTest.account("wallet02", "123456", null);
        XxyApi.credit("wallet01", "1", 100);
        XXYTest.post("pay/password", "uid", AppConfig.getUid(), "token", AppConfig.getToken(), "payPwd", "135790");
        AppConfig.setIsPayPwd(true);
        XXYMineWalletActivity wallet = open(XXYMineWalletActivity.class, null);
        ListView currencies = view(wallet, "xxy_myWalletListView");
        waitForRows(currencies);
        View row = currencies.getAdapter().getView(0, null, currencies);
        assertTrue(shows(row, "平台币") && shows(row, "100"));
        row.findViewById(MResource.getViewId("xxy_item_platformTransfer")).performClick();
        XXYTransferAccountsActivity transfer = next(wallet, XXYTransferAccountsActivity.class);
        type(transfer, "xxy_platform_transfer_account", "wallet02");
        type(transfer, "xxy_platform_transfer_amt", "30");
        type(transfer, "xxy_platform_transfer_payPwd", "000000");
        click(transfer, "xxy_platform_transfer");
        XXYTest.waitForToast("支付密码未设置或错误");
        type(transfer, "xxy_platform_transfer_payPwd", "135790");
        click(transfer, "xxy_platform_transfer");
        XXYTest.waitForToast("转账成功");
        assertEquals(70, XxyApi.balanceOf("wallet01", "1"));
        assertEquals(30, XxyApi.balanceOf("wallet02", "1"));
    }
}
