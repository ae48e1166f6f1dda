package com.cy.yyjia.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cy.yyjia.sdk.activity.LoginActivity;
import com.cy.yyjia.sdk.api.PrefsStore;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.config.Constants;
import com.cy.yyjia.sdk.config.SdkConstants;
import com.cy.yyjia.sdk.dialog.PasswordLoginDialogFragment;
import com.cy.yyjia.sdk.dialog.SubsidiaryMgrDialog;
import com.cy.yyjia.sdk.floatball.FloatBall;
import com.cy.yyjia.sdk.floatball.FloatViewService;
import com.cy.yyjia.sdk.util.ResourceUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.talvedor.sdk.base.impl.SdkImplJiaJia;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the JiaJia SDK at the stand-in server, starts a game activity with the channel adapter as
 * ChannelManagerImpl creates it, and records what the adapter answers.
 */
public class JiaJiaRule extends ExternalResource {

    public Activity activity;
    public SdkImplJiaJia adapter;
    public final List<Integer> codes = new ArrayList<Integer>();
    public final List<Object> data = new ArrayList<Object>();

    @Override
    protected void before() {
        SdkConstants.apiBaseUrl = StandInServer.start() + "/jiajia/";
        // a fresh game process: no float ball left from an earlier test's activity
        ReflectionHelpers.setStaticField(FloatBall.class, "instance", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatViewService service = Robolectric.buildService(FloatViewService.class).create().get();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, FloatViewService.class), service.onBind(null));
        adapter = new SdkImplJiaJia();
        adapter.init(activity, new InitModel(), new PolyListener() {
            @Override
            public void onSuccess(int code, Object obj) {
                codes.add(code);
                data.add(obj);
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return codes.size() > 0;
            }
        });
    }

    /** Registers an account at the stand-in through SdkApi. */
    public void register(String userName, String password) {
        final String[] answer = new String[1];
        SdkApi.userRegister(activity, userName, password, "", Constants.REGISTER_TYPE, "", "", new DataResponseHandler() {
            @Override
            public void onSuccess(String data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(int code, String msg, Exception e) {
                answer[0] = msg;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
    }

    /** The login screen that the adapter's login opens. */
    public LoginActivity openLogin() {
        adapter.login(activity, null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** What a web view of the SDK (X5, falling back to the system web view) has loaded. */
    public static String loaded(View webView) {
        return shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) webView).getView()).getLastLoadedUrl();
    }

    /** The view of one tab of the login dialog. */
    public static View tab(LoginActivity login, Class<? extends Fragment> type) {
        Fragment dialog = login.getSupportFragmentManager().findFragmentByTag("LoginDialog");
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** Logs in with the password tab and goes into the game with the first sub-account. */
    public void login(String userName, String password) {
        View tab = tab(openLogin(), PasswordLoginDialogFragment.class);
        ((EditText) find(tab, "et_account")).setText(userName);
        ((EditText) find(tab, "et_password")).setText(password);
        find(tab, "btn_login").performClick();
        enterGame();
    }

    /** A new account, logged in and in the game. */
    public String loggedIn() {
        String name = "p" + (1000000 + new Random().nextInt(9000000));
        register(name, "secret1");
        login(name, "secret1");
        return name;
    }

    /** After the login answer: the sub-account dialog comes up, and the first sub-account goes into the game. */
    public void enterGame() {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PrefsStore.isLoggedIn(activity);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(showing(activity, SubsidiaryMgrDialog.class));
        final SubsidiaryMgrDialog accounts = shown(activity, SubsidiaryMgrDialog.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) find(accounts.getView(), "listView")).getAdapter() != null;
            }
        });
        item(find(accounts.getView(), "listView"), 0, "tv_go").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View root, String id) {
        return root.findViewById(ResourceUtil.getId(root.getContext(), id));
    }

    /** A view in one row of a list. */
    public static View item(View list, int position, String id) {
        ListView listView = (ListView) list;
        return find(listView.getAdapter().getView(position, null, listView), id);
    }

    /** The last SDK dialog of this type shown over the activity. */
    @SuppressWarnings("unchecked")
    public static <T extends android.app.Fragment> T shown(Activity activity, Class<T> type) {
        T last = null;
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                last = (T) f;
            }
        }
        return last;
    }

    public static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    public static Callable<Boolean> showing(final Activity activity, final Class<? extends android.app.Fragment> type) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(activity, type) != null;
            }
        };
    }

    public static Callable<Boolean> filled(final TextView view) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.length() > 0;
            }
        };
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public int last() {
        return codes.get(codes.size() - 1);
    }

    /** Runs the main looper until the condition holds (answers from the stand-in come in on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
