package com.cy.yyjia.sdk.center;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cy.yyjia.sdk.JiaJiaRule;
import com.cy.yyjia.sdk.activity.LoginActivity;
import com.cy.yyjia.sdk.activity.SdkPayActivity;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.config.ApiPath;
import com.cy.yyjia.sdk.config.AppConstants;
import com.cy.yyjia.sdk.dialog.BindPhoneDialog;
import com.cy.yyjia.sdk.dialog.ExitDialog;
import com.cy.yyjia.sdk.dialog.PayWayDialog;
import com.cy.yyjia.sdk.dialog.RealNameDialog;
import com.cy.yyjia.sdk.http.DownloadManager;
import com.cy.yyjia.sdk.http.ResponseCallback;
import com.cy.yyjia.sdk.js.PayJs;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Callable;

import standin.Billing;
import standin.JiaJiaApi;

import static com.cy.yyjia.sdk.JiaJiaRule.find;
import static com.cy.yyjia.sdk.JiaJiaRule.toast;
import static com.cy.yyjia.sdk.JiaJiaRule.shown;
import static com.cy.yyjia.sdk.JiaJiaRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkManagerTest {

    @Rule
    public JiaJiaRule sdk = new JiaJiaRule();

    @After
    public void unpaid() {
        Billing.setPaid(false);
    }

    @Test
    public void aNetworkFailureIsAnsweredOnTheMainThread() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        final Thread[] answered = new Thread[1];
        DownloadManager.getInstance().post2("http://localhost:" + closed.getLocalPort() + "/",
                new HashMap<String, String>(), new ResponseCallback() {
                    @Override
                    public void onSuccess(Object msg) {
                    }

                    @Override
                    public void onFailure(int errorCode, String errorDesc, Exception exce) {
                        answered[0] = Thread.currentThread();
                    }

                    @Override
                    public void onResult(Context context, String json) {
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answered[0] != null;
            }
        });
        assertEquals(Looper.getMainLooper().getThread(), answered[0]);
    }

    @Test
    public void initAnswersStartWithTheServersConfigAndStartFailWithoutIt() {
        assertEquals(Integer.valueOf(CallbackCode.CallBack_Start), sdk.codes.get(0));
        assertTrue(SdkManager.getInstance().getConfigInfo().getAgreement().contains("ac=agreement"));
        assertEquals("5", SdkManager.getInstance().getConfigInfo().getCheckInterval());

        // a setting the server can't read: it answers the config request with an error
        JiaJiaApi.set("latestVersionCode", "");
        try {
            sdk.adapter.init(sdk.activity, new InitModel(), new PolyListener() {
                @Override
                public void onSuccess(int code, Object obj) {
                    sdk.codes.add(code);
                }
            });
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return sdk.codes.size() > 1;
                }
            });
            assertEquals(CallbackCode.CallBack_StartFail, sdk.last());
        } finally {
            JiaJiaApi.set("latestVersionCode", "0");
        }
    }

    @Test
    public void roleReachesTheServerUnderTheLoggedInUser() throws Exception {
        sdk.loggedIn();
        RoleModel role = new RoleModel();
        role.roleId = "r9";
        role.roleName = "战士";
        role.roleLevel = "3";
        role.serverId = "2";
        sdk.adapter.roleLogin(sdk.activity, role);
        final String uid = PrefsStore.getUid(sdk.activity);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return JiaJiaApi.role(uid, "r9") != null;
            }
        });
        assertEquals("战士", JiaJiaApi.role(uid, "r9").getString("roleName"));
        assertEquals("2", JiaJiaApi.role(uid, "r9").getString("server"));
    }

    @Test
    public void payPageAnswersUnpaidAsPayFail() throws Exception {
        sdk.loggedIn();
        PayJs js = openPayPage();
        assertTrue(payPage().contains("SDK.payFail("));
        js.payFail("支付未完成");
        sdk.idle();
        assertEquals(CallbackCode.CallBack_PayFail, sdk.last());
    }

    @Test
    public void payPageAnswersPaidWithTheGamesOrder() throws Exception {
        sdk.loggedIn();
        Billing.setPaid(true);
        PayJs js = openPayPage();
        assertTrue(payPage().contains("SDK.paySuccess('支付成功', \"cp1\")"));
        js.paySuccess("支付成功", "cp1");
        sdk.idle();
        assertEquals(CallbackCode.CallBack_PaySuccess, sdk.last());
    }

    @Test
    public void realNameIsCheckedAndKept() {
        sdk.loggedIn();
        SdkManager.getInstance().realNameAuthentication();
        sdk.idle();
        RealNameDialog dialog = shown(sdk.activity, RealNameDialog.class);
        ((EditText) find(dialog.getView(), "et_user_name")).setText("张三");
        ((EditText) find(dialog.getView(), "et_id_num")).setText("1234");
        find(dialog.getView(), "btn_submit").performClick();
        waitFor(toast("姓名或身份证号码有误"));
        ((EditText) find(dialog.getView(), "et_id_num")).setText("110101200001011234");
        find(dialog.getView(), "btn_submit").performClick();
        waitFor(toast("认证成功"));
        assertTrue(SdkManager.getInstance().isAuthentication());
        assertEquals("张三", SdkManager.getInstance().getRealName());
    }

    @Test
    public void heartbeatAsksForWhatTheSettingsRequireAndLogsOutASessionTakenElsewhere() {
        JiaJiaApi.set("bindPhone", "auto");
        JiaJiaApi.set("realNameMode", "force");
        try {
            final String name = sdk.loggedIn();
            waitFor(toast("请先绑定手机号"));
            BindPhoneDialog bind = shown(sdk.activity, BindPhoneDialog.class);
            ((EditText) find(bind.getView(), "et_tel")).setText("13800000038");
            find(bind.getView(), "btn_send_code").performClick();
            waitFor(toast("验证码已发送"));
            ((EditText) find(bind.getView(), "et_identifying_code")).setText(JiaJiaApi.codeSentTo("13800000038"));
            find(bind.getView(), "btn_verification_complete").performClick();
            waitFor(toast("绑定成功"));
            SdkCenter.getInstance().startHeartbeat();
            waitFor(toast("请先完成实名认证"));
            // the same account signs in on another device
            final boolean[] signedIn = new boolean[1];
            SdkApi.userLogin(sdk.activity, name, "secret1", "account", "", "", "", "", "", new DataResponseHandler() {
                @Override
                public void onSuccess(String data) {
                    signedIn[0] = true;
                }

                @Override
                public void onFailure(int code, String msg, Exception e) {
                }
            });
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return signedIn[0];
                }
            });
            SdkCenter.getInstance().startHeartbeat();
            waitFor(toast("账号已在其他设备登录，请重新登录"));
            assertEquals(CallbackCode.CallBack_LoginExit, sdk.last());
            assertFalse(PrefsStore.isLoggedIn(sdk.activity));
        } finally {
            JiaJiaApi.set("bindPhone", "tips");
            JiaJiaApi.set("realNameMode", "tips");
        }
    }

    @Test
    public void logoutAnswersLoginExitAndOpensTheLogin() {
        sdk.loggedIn();
        SdkManager.getInstance().logout();
        sdk.idle();
        assertEquals(CallbackCode.CallBack_LoginExit, sdk.last());
        assertFalse(PrefsStore.isLoggedIn(sdk.activity));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(sdk.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitDialogAnswersExitGame() {
        sdk.adapter.showExitView(sdk.activity);
        sdk.idle();
        find(shown(sdk.activity, ExitDialog.class).getView(), "dialog_positiveButton").performClick();
        assertEquals(CallbackCode.CallBack_LoginExitGame, sdk.last());
    }

    /** The adapter's pay opens the pay activity, whose pay page carries the PayJs bridge. */
    private PayJs openPayPage() throws Exception {
        JSONObject order = new JSONObject().put("server", "s1").put("role", "r1").put("goodsId", "g1")
                .put("goodsName", "元宝").put("money", "6").put("cpOrderId", "cp1").put("ext", "x");
        sdk.adapter.charge(sdk.activity, new PayModel(), order);
        Intent intent = shadowOf(sdk.activity).getNextStartedActivity();
        SdkPayActivity pay = Robolectric.buildActivity(SdkPayActivity.class, intent).setup().get();
        sdk.idle();
        WebView web = (WebView) find(shown(pay, PayWayDialog.class).getView(), "web_view");
        return (PayJs) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("SDK");
    }

    /** The page that the pay web view posts for, fetched as the web view does. */
    private String payPage() throws Exception {
        String params = SdkApi.buildPayParams(sdk.activity, AppConstants.gameId + "", PrefsStore.getAccountId(sdk.activity),
                "0", "s1", "r1", "g1", "元宝", "6", "cp1", "x");
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiPath.payUrl).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(params.getBytes("UTF-8"));
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
