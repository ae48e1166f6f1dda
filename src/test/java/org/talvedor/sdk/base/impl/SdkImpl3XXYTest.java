package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.XXYSdk;
import com.talvedor.sdk.ui.login.XXYLoginActivity;
import com.talvedor.sdk.ui.mine.wallet.XXYRechargeGameActivity;
import com.talvedor.sdk.ui.small.XXYSmallToGameActivity;
import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.PreferenceUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.XxyApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = XXYApplication.class)
public class SdkImpl3XXYTest {

    private final List<Integer> codes = new ArrayList<Integer>();
    private final List<Object> data = new ArrayList<Object>();
    private Activity activity;
    private SdkImpl3XXY impl;

    @Before
    public void setUp() throws Exception {
        XXYTest.sdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        impl = new SdkImpl3XXY();
    }

    private void init() {
        InitModel model = new InitModel();
        model.initMaps = new LinkedHashMap<String, String>();
        model.initMaps.put("pid", "1045");
        model.initMaps.put("gid", "4471");
        impl.init(activity, model, new PolyListener() {
            @Override
            public void onSuccess(int code, Object value) {
                codes.add(code);
                data.add(value);
            }
        });
    }

    private void waitForCode(final int code) throws Exception {
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return codes.contains(code);
            }
        });
    }

    @Test
    public void initAsksForTheAgreementThenStarts() throws Exception {
        init();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View confirm = dialog.findViewById(MResource.getViewId("xxy_bottom_confirm"));
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.getGid() != null;
            }
        });
        assertEquals(0, codes.size());
        confirm.performClick();
        waitForCode(CallbackCode.CallBack_Start);
        assertEquals("1", PreferenceUtil.getString(activity, "agreement"));
        assertEquals("4471", AppConfig.getGid());
        assertEquals(3, AppConfig.getDefaultLoginMode());
    }

    /** Opens channel 0's login screen through the adapter, as the game's login button does. */
    private XXYLoginActivity loginScreen() {
        PreferenceUtil.putString(activity, "agreement", "1");
        init();
        impl.login(activity, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XXYLoginActivity.class.getName(), intent.getComponent().getClassName());
        ShadowSettings.setCanDrawOverlays(true);
        return Robolectric.buildActivity(XXYLoginActivity.class, intent).setup().get();
    }

    private void accountLogin(XXYLoginActivity screen, String account, String password) {
        ((EditText) screen.findViewById(MResource.getViewId("xxy_login_account"))).setText(account);
        ((EditText) screen.findViewById(MResource.getViewId("xxy_login_password"))).setText(password);
        screen.findViewById(MResource.getViewId("xxy_login")).performClick();
    }

    /** The login goes on to the screen that picks who enters the game: the player enters as the account itself. */
    private void enterTheGame() throws Exception {
        final Intent[] next = new Intent[1];
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        assertEquals(XXYSmallToGameActivity.class.getName(), next[0].getComponent().getClassName());
        final ListView smalls = Robolectric.buildActivity(XXYSmallToGameActivity.class, next[0]).setup().get()
                .findViewById(MResource.getViewId("xxy_smallList"));
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return smalls.getAdapter() != null && smalls.getAdapter().getCount() > 0;
            }
        });
        smalls.performItemClick(smalls.getAdapter().getView(0, null, smalls), 0, 0);
    }

    @Test
    public void accountLoginReportsTheUserAndKeepsTheAccount() throws Exception {
        XXYTest.account("player01", "secret01", "11010519491231002X");
        XXYLoginActivity screen = loginScreen();
        accountLogin(screen, "player01", "secret01");
        enterTheGame();
        waitForCode(CallbackCode.CallBack_Login);
        Map<?, ?> user = (Map<?, ?>) data.get(codes.indexOf(CallbackCode.CallBack_Login));
        assertEquals("player01", user.get("account"));
        assertEquals(AppConfig.getUid(), user.get("uid"));
        assertEquals(AppConfig.getUid(), impl.getUserId());
        assertEquals("player01", PreferenceUtil.getString(screen, "account"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasswordIsAnsweredWithTheServersMessage() throws Exception {
        XXYTest.account("player02", "secret02", null);
        accountLogin(loginScreen(), "player02", "wrong-pass");
        XXYTest.waitForToast("登录密码错误");
        assertTrue(codes.contains(CallbackCode.CallBack_LoginFail));
        assertNull(AppConfig.getUid());
    }

    @Test
    public void updateRoleIsStoredByTheServer() throws Exception {
        XXYTest.account("player03", "secret03", "11010519491231002X");
        accountLogin(loginScreen(), "player03", "secret03");
        enterTheGame();
        waitForCode(CallbackCode.CallBack_Login);
        RoleModel role = new RoleModel();
        role.serverId = "s1";
        role.serverName = "一区";
        role.roleId = "r9";
        role.roleName = "剑客";
        role.roleLevel = "12";
        impl.roleUpgrade(activity, role);
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !XxyApi.roles("player03").isEmpty();
            }
        });
        assertEquals("剑客", XxyApi.roles("player03").get(0).get("roleName"));
        assertEquals("12", XxyApi.roles("player03").get(0).get("roleLevel"));
    }

    @Test
    public void payOpensTheRechargeScreenWithTheOrder() throws Exception {
        init();
        impl.charge(activity, new PayModel(), new JSONObject().put("gameSid", "s1").put("roleName", "剑客")
                .put("money", 6).put("other", "cp-1").put("roleNumber", "r9"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(XXYRechargeGameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("6", intent.getStringExtra("rechargeAmt"));
        assertEquals("cp-1", intent.getStringExtra("orderNo"));
        assertEquals("r9", intent.getStringExtra("roleNumber"));
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        XXYTest.account("player04", "secret04", "11010519491231002X");
        accountLogin(loginScreen(), "player04", "secret04");
        enterTheGame();
        waitForCode(CallbackCode.CallBack_Login);
        String uid = AppConfig.getUid();
        String token = AppConfig.getToken();
        XXYSdk.getInstance().logoutLogin(activity, false);
        waitForCode(CallbackCode.CallBack_LoginExit);
        assertNull(AppConfig.getUid());
        assertTrue(XXYTest.post("user/info", "uid", uid, "token", token).contains("\"code\":123"));
    }

    @Test
    public void exitAsksFirstThenClosesTheScreens() throws Exception {
        init();
        assertTrue(impl.hasExitView());
        impl.showExitView(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(MResource.getViewId("xxy_dialog_exit_game_cancel")).performClick();
        assertFalse(dialog.isShowing());
        XXYLoginActivity screen = Robolectric.buildActivity(XXYLoginActivity.class).setup().get();
        impl.showExitView(activity);
        ShadowDialog.getLatestDialog().findViewById(MResource.getViewId("xxy_dialog_exit_game_sure")).performClick();
        assertTrue(screen.isFinishing());
    }
}
