package org.talvedor.sdk.poly;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.demo.launcher.DemoApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.talvedor.sdk.base.Bean;
import org.talvedor.sdk.base.SdkChannelID;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sdk.newsdk.com.juhesdk.model.JuheLoginback;
import standin.Billing;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The poly SDK's jobs through PolyGameSdk, on channel 1 (the MC SDK) and the distribution server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PolyGameSdkTest.App.class)
public class PolyGameSdkTest {

    public static class App extends DemoApplication {
        @Override
        protected String channel() {
            return "1";
        }
    }

    private final List<Object[]> calls = new ArrayList<>();
    private final PolyListener game = new PolyListener() {
        @Override
        public void onSuccess(int code, Object data) {
            calls.add(new Object[]{code, data});
        }
    };
    private final PolyGameSdk sdk = PolyGameSdk.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        Bean.BeanURL_Base = StandInServer.start();
        Billing.setPaid(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        Bean.BeanPid = "YOUR_PID";
    }

    /** The data of the callback with this code, once the server has answered and the main looper has run. */
    private Object await(int code) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object[] call : calls) {
                if ((Integer) call[0] == code) {
                    calls.remove(call);
                    return call[1];
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no callback " + code);
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private JuheLoginback start() throws InterruptedException {
        InitModel model = new InitModel();
        model.xy_pid = "1034";
        model.xy_gid = "5949";
        sdk.init(activity, model, game);
        assertEquals("初始化成功", await(CallbackCode.CallBack_Start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        sdk.login(activity);
        return (JuheLoginback) await(CallbackCode.CallBack_Login);
    }

    private RoleModel role(String serverId) {
        RoleModel role = new RoleModel();
        role.serverId = serverId;
        role.serverName = "一区";
        role.roleId = "r1";
        role.roleName = "角色";
        role.roleLevel = "3";
        return role;
    }

    private PayModel order() {
        PayModel pay = new PayModel();
        pay.orderId = "cp1";
        pay.amount = 600;
        pay.productId = "p1";
        pay.productName = "金币";
        pay.roleId = "r1";
        pay.roleName = "角色";
        pay.curCode = "CNY";
        return pay;
    }

    @Test
    public void loginAnswersTheDistributionAccountAndSwitchKeepsIt() throws Exception {
        JuheLoginback first = start();
        assertTrue(first.getUid().matches("\\d+"));
        assertEquals("xy" + first.getUid(), first.getUname());
        assertEquals(32, first.getToken().length());
        sdk.reLogin(activity);
        JuheLoginback again = (JuheLoginback) await(CallbackCode.CallBack_Login);
        assertEquals(first.getUid(), again.getUid());
        assertTrue(!first.getToken().equals(again.getToken()));
    }

    @Test
    public void rolesThenPayReachTheChannelAsFailureUnlessPaid() throws Exception {
        start();
        sdk.roleCreate(role("s1"));
        await(CallbackCode.CallBack_CreatRole);
        sdk.roleUpgrade(role("s1"));
        await(CallbackCode.CallBack_Role);
        PayModel free = order();
        free.amount = 0;
        sdk.pay(free);
        assertEquals("金额错误", await(CallbackCode.CallBack_PayFail));
        sdk.pay(order());
        assertEquals("支付失败", await(CallbackCode.CallBack_PayFail));
        Billing.setPaid(true);
        sdk.pay(order());
        assertEquals("支付成功", await(CallbackCode.CallBack_PaySuccess));
    }

    @Test
    public void payOrRoleRefusedBeforeLoginOrWithoutServer() throws Exception {
        sdk.init(activity, new InitModel(), game);
        await(CallbackCode.CallBack_Start);
        sdk.pay(order());
        assertEquals("还未登录!", ShadowToast.getTextOfLatestToast());
        sdk.roleCreate(role("s1"));
        assertEquals("还未登录!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        sdk.login(activity);
        await(CallbackCode.CallBack_Login);
        sdk.pay(order());
        assertEquals("请先发送角色统计接口", ShadowToast.getTextOfLatestToast());
        sdk.roleCreate(role(""));
        assertEquals("role serverId is null!", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void serverRefusalFailsInitWithItsMessage() throws Exception {
        Bean.BeanPid = "";
        sdk.init(activity, new InitModel(), game);
        assertEquals("缺少平台id或游戏id", await(CallbackCode.CallBack_StartFail));
        assertEquals("缺少平台id或游戏id", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameFloatAndExitAreHandedOn() throws Exception {
        activity.getSharedPreferences("mchsdk_realname", Context.MODE_PRIVATE).edit()
                .putString("birthday", "2000-01-01").commit();
        start();
        assertEquals("2000-01-01", ((Map<?, ?>) await(CallbackCode.CallBack_Renzheng)).get("birthday"));
        int views = ((android.view.ViewGroup) activity.getWindow().getDecorView()).getChildCount();
        sdk.showFlat();
        assertEquals(views + 1, ((android.view.ViewGroup) activity.getWindow().getDecorView()).getChildCount());
        sdk.hindFlat();
        assertEquals(views, ((android.view.ViewGroup) activity.getWindow().getDecorView()).getChildCount());
        assertTrue(sdk.hasExitView());
        sdk.showExitView(activity);
        assertNotNull(await(CallbackCode.CallBack_LoginExitGame));
    }

    @Test
    public void everyChannelIdResolvesToItsAdapter() throws Exception {
        for (Field field : SdkChannelID.class.getFields()) {
            int id = field.getInt(null);
            assertNotNull(field.getName(), ChannelManagerImpl.initImpl(activity, id));
        }
        assertEquals(111, SdkChannelID.class.getFields().length);
    }
}
