package com.quicksdk.apiadapter.wan5144;

import android.app.Activity;
import android.os.Looper;

import com.demo.launcher.DemoApplication;
import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.utility.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.talvedor.sdk.base.Bean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Billing;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QuickSDK host's part, done by the test: it loads the plug-in's factory and reads what its notifiers get. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AdapterFactoryTest.App.class)
public class AdapterFactoryTest {

    public static class App extends DemoApplication {
        @Override
        protected String channel() {
            return "1";
        }
    }

    private final List<String> heard = new ArrayList<>();

    /** What a notifier received, printed as the host would log it. */
    private void hear(String line) {
        System.out.println("QuickSDK notifier: " + line);
        heard.add(line);
    }

    private void await(String prefix) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String line : heard) {
                if (line.startsWith(prefix)) {
                    heard.remove(line);
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + prefix + " among " + heard);
    }

    @Test
    public void initLoginRolePayAndExitReachTheHostsNotifiers() throws Exception {
        Bean.BeanURL_Base = StandInServer.start();
        Billing.setPaid(false);
        AppConfig.getInstance().setConfigValue("pid", "1034");
        AppConfig.getInstance().setConfigValue("gid", "5949");
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() { hear("init"); }
            public void onFailed(String message, String trace) { hear("init failed " + message); }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo user) { hear("login " + user.getUID() + " " + user.getToken()); }
            public void onFailed(String message, String trace) { hear("login failed " + message); }
            public void onCancel() { hear("login cancel"); }
        }).setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extras) { hear("paid " + cpOrderID); }
            public void onFailed(String cpOrderID, String message, String trace) { hear("pay failed " + cpOrderID); }
            public void onCancel(String cpOrderID) { hear("pay cancel " + cpOrderID); }
        }).setExitNotifier(new ExitNotifier() {
            public void onSuccess() { hear("exit"); }
            public void onFailed(String message, String trace) { hear("exit failed"); }
        });
        IAdapterFactory factory = new AdapterFactory();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        factory.adtActivity().onApplicationInit(activity.getApplication());
        factory.adtActivity().onCreate(activity);

        factory.adtSdk().init(activity);
        await("init");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        factory.adtUser().login(activity);
        await("login ");
        UserInfo user = factory.adtUser().getUserInfo(activity);
        assertTrue(user.getUID().matches("\\d+"));
        final List<Object> verified = new ArrayList<>();
        factory.adtExtend().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {
            public void onSuccess(Object... params) { verified.add(params[0]); }
        });
        assertEquals(user.getUID(), ((JSONObject) verified.get(0)).getString("uid"));

        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("s1");
        role.setServerName("一区");
        role.setGameRoleID("r1");
        role.setGameRoleName("角色");
        role.setGameUserLevel("3");
        factory.adtUser().setGameRoleInfo(activity, role, true);
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp1");
        order.setGoodsID("g1");
        order.setGoodsName("金币");
        order.setCount(1);
        order.setAmount(6);
        factory.adtPay().pay(activity, "q1", "", order, role);
        await("pay failed cp1");
        Billing.setPaid(true);
        factory.adtPay().pay(activity, "q2", "", order, role);
        await("paid cp1");

        factory.adtSdk().exit(activity);
        await("exit");
    }
}
