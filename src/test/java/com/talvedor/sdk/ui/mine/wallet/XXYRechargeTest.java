package com.talvedor.sdk.ui.mine.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYManagerListener;
import com.talvedor.sdk.XXYScreens;
import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.utils.MResource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.Billing;
import standin.XxyApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class XXYRechargeTest {

    private static final String ID_CARD = "11010519491231002X";
    private final List<String> payments = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        XXYTest.sdk();
        Billing.setPaid(false);
        XXYManagerListener.getInstance().setPayListener(new XXYManagerListener.PayListener() {
            @Override
            public void paySuccess() {
                payments.add("paid");
            }

            @Override
            public void payFail(String error) {
                payments.add(error);
            }

            @Override
            public void payExit() {
                payments.add("exit");
            }
        });
    }

    private static View view(Activity screen, String id) {
        return screen.findViewById(MResource.getViewId(id));
    }

    private static void waitForText(final Activity screen, final String id, final String text) throws Exception {
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(((TextView) view(screen, id)).getText().toString());
            }
        });
    }

    /** Signs in and opens the game's pay screen for the order, once its pay types and amount are in. */
    private static XXYRechargeGameActivity gamePay(String account, String amount, String orderNo) throws Exception {
        XXYTest.signIn(account, "secret99");
        AppConfig.setGid("4471");
        AppConfig.setWeChatAppId("wx00000000000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XXYRechargeGameActivity.class)
                .putExtra("gameSid", "s1").putExtra("roleName", "剑客").putExtra("roleNumber", "r1")
                .putExtra("rechargeAmt", amount).putExtra("orderNo", orderNo);
        XXYRechargeGameActivity screen = Robolectric.buildActivity(XXYRechargeGameActivity.class, intent).setup().get();
        waitForText(screen, "xxy_game_recharge_payAmt", amount + ".0");
        return screen;
    }

    private static void payAgain(Activity screen) throws Exception {
        XXYTest.laterClick();
        view(screen, "xxy_game_recharge").performClick();
    }

    @Test
    public void alipayWithACouponIsReportedUnpaidThenPaidWhenBillingPays() throws Exception {
        XXYTest.account("buyer01", "secret99", ID_CARD);
        XxyApi.grantCoupon("buyer01", "C5", "五元券", 5);
        XXYRechargeGameActivity screen = gamePay("buyer01", "30", "cp-1");

        view(screen, "xxy_game_recharge_coupon").performClick();
        ShadowLooper.idleMainLooper();
        ListView coupons = (ListView) screen.getFragmentManager().findFragmentByTag("BottomDialog").getView()
                .findViewById(MResource.getViewId("xxy_pop_forget_password_question_listView"));
        coupons.performItemClick(coupons.getAdapter().getView(0, null, coupons), 0, 0);
        waitForText(screen, "xxy_game_recharge_payAmt", "25.0");
        assertEquals("五元券", ((TextView) view(screen, "xxy_game_recharge_coupon")).getText().toString());

        view(screen, "xxy_game_recharge").performClick();
        XXYTest.waitForToast("支付失败");
        Map<String, Object> order = XxyApi.order("cp-1");
        assertEquals("alipay_app", order.get("payType"));
        assertEquals(25, order.get("payMoney"));
        assertFalse(screen.isFinishing());

        Billing.setPaid(true);
        payAgain(screen);
        XXYTest.waitForToast("支付成功");
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("支付失败", "paid"), payments);
    }

    @Test
    public void platformCoinPaysTheWholeOrderOnlyWithThePayPassword() throws Exception {
        XXYTest.account("buyer02", "secret99", ID_CARD);
        XXYTest.signIn("buyer02", "secret99");
        XXYTest.post("pay/password", "uid", AppConfig.getUid(), "token", AppConfig.getToken(), "payPwd", "666888");
        XxyApi.credit("buyer02", "1", 50);
        XXYRechargeGameActivity screen = gamePay("buyer02", "30", "cp-2");

        ListView coins = (ListView) view(screen, "xxy_game_recharge_currencyListView");
        coins.getAdapter().getView(0, null, coins).findViewById(MResource.getViewId("xxy_item_platform_pay_currency_num")).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(MResource.getViewId("xxy_dialog_input_amt_currency_num"))).setText("30");
        input.findViewById(MResource.getViewId("xxy_dialog_input_amt_sure")).performClick();
        waitForText(screen, "xxy_game_recharge_payAmt", "0.0");
        assertEquals(View.VISIBLE, view(screen, "xxy_game_recharge_payPwd_layout").getVisibility());

        ((EditText) view(screen, "xxy_game_recharge_payPwd")).setText("000000");
        view(screen, "xxy_game_recharge").performClick();
        XXYTest.waitForToast("支付密码未设置或错误");
        assertEquals(50, XxyApi.balanceOf("buyer02", "1"));

        ((EditText) view(screen, "xxy_game_recharge_payPwd")).setText("666888");
        payAgain(screen);
        XXYTest.waitForToast("充值成功");
        assertEquals(20, XxyApi.balanceOf("buyer02", "1"));
        assertTrue(screen.isFinishing());
        assertEquals(Arrays.asList("paid"), payments);
    }

    @Test
    public void weChatPayHandsTheOrderToWeChatAndStaysUnpaid() throws Exception {
        XXYTest.account("buyer03", "secret99", ID_CARD);
        XXYRechargeGameActivity screen = gamePay("buyer03", "6", "cp-3");
        ListView payTypes = (ListView) view(screen, "xxy_game_recharge_payTypeListView");
        payTypes.performItemClick(payTypes.getAdapter().getView(1, null, payTypes), 1, 1);
        view(screen, "xxy_game_recharge").performClick();
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return XxyApi.order("cp-3") != null;
            }
        });
        ShadowLooper.idleMainLooper();
        assertEquals("weixin_app", XxyApi.order("cp-3").get("payType"));
        assertFalse(screen.isFinishing());
        XXYSdk.getInstance().getPayResult((String) XxyApi.order("cp-3").get("orderNo"));
        XXYTest.waitForToast("订单未支付");
    }

    /** Taps the wallet's first row's button, then recharges 6 yuan on the recharge screen (for the friend if named). */
    private static void recharge(Activity wallet, ListView coins, String button, String friend) throws Exception {
        XXYScreens.waitForRows(coins);
        coins.getAdapter().getView(0, null, coins).findViewById(MResource.getViewId(button)).performClick();
        XXYRechargePlatformActivity screen = XXYScreens.next(wallet, XXYRechargePlatformActivity.class);
        XXYScreens.waitForRows((GridView) view(screen, "xxy_platform_recharge_gridView"));
        if (friend != null) {
            XXYScreens.type(screen, "xxy_platform_recharge_account", friend);
        }
        XXYScreens.type(screen, "xxy_platform_recharge_customAmt", "6");
        assertEquals("6", XXYScreens.text(screen, "xxy_platform_recharge_currency_num"));
        XXYScreens.click(screen, "xxy_platform_recharge");
        XXYTest.waitFor(screen::isFinishing);
    }

    @Test
    public void paidRechargeFromTheWalletRaisesTheBalanceOfItsAccount() throws Exception {
        XXYTest.account("friend04", "123456", ID_CARD);
        XXYScreens.signedIn("buyer04", true);
        Billing.setPaid(true);
        ActivityController<XXYMineWalletActivity> wallet = Robolectric.buildActivity(XXYMineWalletActivity.class).setup();
        ListView coins = (ListView) view(wallet.get(), "xxy_myWalletListView");
        recharge(wallet.get(), coins, "xxy_item_platformRecharge", null);
        XXYTest.waitForToast("支付成功");
        wallet.pause().stop().restart().start().resume();
        XXYTest.waitFor(() -> XXYScreens.shows(coins.getAdapter().getView(0, null, coins), "6"));
        assertEquals(6, XxyApi.balanceOf("buyer04", "1"));

        XXYTest.laterClick();
        recharge(wallet.get(), coins, "xxy_item_platformReplaceRecharge", "friend04");
        assertEquals(6, XxyApi.balanceOf("friend04", "1"));
        assertEquals(6, XxyApi.balanceOf("buyer04", "1"));
    }
}
