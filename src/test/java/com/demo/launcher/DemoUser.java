package com.demo.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cy.yyjia.sdk.activity.LoginActivity;
import com.cy.yyjia.sdk.api.SdkApi;
import com.cy.yyjia.sdk.c.response.DataResponseHandler;
import com.cy.yyjia.sdk.config.Constants;
import com.cy.yyjia.sdk.config.SdkConstants;
import com.cy.yyjia.sdk.dialog.PasswordLoginDialogFragment;
import com.cy.yyjia.sdk.dialog.SubsidiaryMgrDialog;
import com.cy.yyjia.sdk.floatball.FloatViewService;
import com.cy.yyjia.sdk.util.ResourceUtil;
import com.mobile.auth.network.NetworkClient;
import androidx.fragment.app.Fragment;

import com.talvedor.sdk.XXYTest;
import com.talvedor.sdk.ui.login.XXYLoginActivity;
import com.talvedor.sdk.ui.mine.wallet.XXYRechargeGameActivity;
import com.talvedor.sdk.ui.small.XXYSmallToGameActivity;
import com.talvedor.sdk.utils.MResource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.talvedor.sdk.base.Bean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The player's and Android's part in the demo: taps MainActivity's buttons, starts the activities and services
 * that the program asks Android for, answers the SDK's screens as a player would (agreement, login with an
 * existing account, pay with the screen's default way, confirm dialogs), and reads what the demo shows: the
 * callbacks PolyGameSdk hands to the game (its log) and the demo's toasts.
 */
final class DemoUser {

    static final String ACCOUNT = "player001";
    static final String PASSWORD = "secret001";

    private static boolean registered;
    private static String[] jiajiaAccount;

    final MainActivity main;
    private final ActivityController<MainActivity> controller;
    private final List<Activity> screens = new ArrayList<Activity>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
    private int logs = ShadowLog.getLogs().size();
    private int toasts;
    /** Where the start prints each line as it comes; null in the tests. */
    java.io.PrintStream echo;

    private DemoUser(ActivityController<MainActivity> main) {
        this.main = main.get();
        this.controller = main;
    }

    /** The player opens the demo. */
    List<String> open() throws Exception {
        controller.setup();
        return settle();
    }

    private void note(List<String> seen, String line) {
        seen.add(line);
        if (echo != null) {
            echo.println("   " + line);
        }
    }

    /** The stand-in servers up, the settings pointed at them, an existing player, then the demo started. */
    static DemoUser start() throws Exception {
        String url = StandInServer.start();
        Bean.BeanURL_Base = url;
        Bean.BeanPid = "1034";   // the demo game's ids (MainActivity, assets/xxy_juhe_config.txt), as its build carries them
        Bean.BeanGid = "5949";
        SdkConstants.apiBaseUrl = url + "/jiajia/";
        NetworkClient.BASE_URL = url + "/numberauth/";
        XXYTest.sdk();
        if (!registered) {
            XXYTest.account(ACCOUNT, PASSWORD, "11010519491231002X");
            registered = true;
        }
        // Android's part: the JiaJia float ball binds its service
        FloatViewService floatService = Robolectric.buildService(FloatViewService.class).create().get();
        shadowOf((Application) RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FloatViewService.class), floatService.onBind(null));
        ShadowSettings.setCanDrawOverlays(true);
        return new DemoUser(Robolectric.buildActivity(MainActivity.class));
    }

    /** Android's part when the demo's process ends: the services still running are destroyed. */
    void close() {
        for (ServiceController<? extends Service> service : services.values()) {
            service.destroy();
        }
        services.clear();
    }

    /** Taps the button, then plays along until the program is quiet; answers what the demo showed. */
    List<String> tap(String button) throws Exception {
        View view = main.findViewById(main.getResources().getIdentifier(button, "id", main.getPackageName()));
        view.performClick();
        return settle();
    }

    /** Plays along until nothing new happens for a while; answers the callbacks and toasts seen. */
    List<String> settle() throws Exception {
        List<String> seen = new ArrayList<String>();
        for (int quiet = 0; quiet < 40; quiet++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (read(seen) | android(seen) | player(seen)) {
                quiet = 0;
            }
            Thread.sleep(25);
        }
        return seen;
    }

    boolean read(List<String> seen) {
        int before = seen.size();
        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        for (; logs < items.size(); logs++) {
            String msg = items.get(logs).msg;
            if (msg != null && msg.startsWith("onNotifyCallBack to game")) {
                note(seen, "callback " + msg.substring("onNotifyCallBack to game ".length()));
            }
        }
        List<Toast> shown = shadowOf((Application) RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            try {
                Field text = ShadowToast.class.getDeclaredField("text");
                text.setAccessible(true);
                note(seen, "toast " + text.get(Shadow.extract(shown.get(toasts))));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return seen.size() > before;
    }

    /** Android's part: starts the activities and services asked for, stops the services asked to stop. */
    private boolean android(List<String> seen) {
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        boolean acted = false;
        Intent intent;
        while ((intent = app.getNextStartedActivity()) != null) {
            acted = true;
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                note(seen, "android starts " + type.getSimpleName());
                screens.add(Robolectric.buildActivity(type, intent).setup().get());
            } catch (Exception e) {
                // not one of the app's screens (a system settings page): nothing to show here
            }
        }
        while ((intent = app.getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                acted = true;
                note(seen, "android stops service " + intent.getComponent().getShortClassName());
                service.destroy();
            }
        }
        while ((intent = app.getNextStartedService()) != null) {
            acted = true;
            try {
                String name = intent.getComponent().getClassName();
                note(seen, "android starts service " + intent.getComponent().getShortClassName());
                ServiceController<? extends Service> service = services.get(name);
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                    services.put(name, service);
                }
                service.withIntent(intent).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return acted;
    }

    /** The pay screen shows its pay types and the order's amount from the server. */
    private static boolean payReady(Activity screen) {
        ListView types = screen.findViewById(MResource.getViewId("xxy_game_recharge_payTypeListView"));
        TextView amount = screen.findViewById(MResource.getViewId("xxy_game_recharge_payAmt"));
        return types.getAdapter() != null && types.getAdapter().getCount() > 0 && amount.getText().toString().contains(".");
    }

    private static View jiajia(View root, String id) {
        return root.findViewById(ResourceUtil.getId(root.getContext(), id));
    }

    /** The player's part on the SDK's screens. */
    private boolean player(List<String> seen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View agree = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(MResource.getViewId("xxy_bottom_confirm"));
        View exit = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(MResource.getViewId("xxy_dialog_exit_game_sure"));
        if (exit != null) {
            note(seen, "player confirms the exit");
            exit.performClick();
            return true;
        } else if (agree != null) {
            note(seen, "player agrees to the SDK's terms");
            agree.performClick();
            return true;
        } else if (dialog instanceof AlertDialog && dialog.isShowing()
                && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
            note(seen, "player confirms: " + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText());
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            return true;
        }
        for (android.app.Fragment fragment : main.getFragmentManager().getFragments()) {
            ListView accounts = fragment instanceof SubsidiaryMgrDialog && fragment.getView() != null
                    ? (ListView) jiajia(fragment.getView(), "listView") : null;
            if (accounts != null && accounts.getAdapter() != null && accounts.getAdapter().getCount() > 0) {
                note(seen, "player enters the game with the first sub-account");
                accounts.getAdapter().getView(0, null, accounts).findViewById(
                        ResourceUtil.getId(main, "tv_go")).performClick();
                return true;
            }
        }
        for (Activity screen : new ArrayList<Activity>(screens)) {
            if (screen.isFinishing()) {
                screens.remove(screen);
            } else if (screen instanceof XXYLoginActivity) {
                ((EditText) screen.findViewById(MResource.getViewId("xxy_login_account"))).setText(ACCOUNT);
                ((EditText) screen.findViewById(MResource.getViewId("xxy_login_password"))).setText(PASSWORD);
                note(seen, "player logs in as " + ACCOUNT);
                screen.findViewById(MResource.getViewId("xxy_login")).performClick();
                screens.remove(screen);
                return true;
            } else if (screen instanceof LoginActivity && jiajiaAccount == null) {
                // the player's JiaJia account, made on the JiaJia server as from another device
                jiajiaAccount = new String[1];
                SdkApi.userRegister(screen, ACCOUNT, PASSWORD, "", Constants.REGISTER_TYPE, "", "", new DataResponseHandler() {
                    @Override
                    public void onSuccess(String data) {
                        jiajiaAccount[0] = ACCOUNT;
                    }

                    @Override
                    public void onFailure(int code, String msg, Exception e) {
                        jiajiaAccount[0] = ACCOUNT;
                    }
                });
                return true;
            } else if (screen instanceof LoginActivity && jiajiaAccount[0] != null) {
                Fragment login = ((LoginActivity) screen).getSupportFragmentManager().findFragmentByTag("LoginDialog");
                for (Fragment tab : login == null ? new ArrayList<Fragment>() : login.getChildFragmentManager().getFragments()) {
                    if (tab instanceof PasswordLoginDialogFragment && tab.getView() != null) {
                        note(seen, "player logs in as " + ACCOUNT);
                        ((EditText) jiajia(tab.getView(), "et_account")).setText(ACCOUNT);
                        ((EditText) jiajia(tab.getView(), "et_password")).setText(PASSWORD);
                        jiajia(tab.getView(), "btn_login").performClick();
                        screens.remove(screen);
                        return true;
                    }
                }
            } else if (screen instanceof XXYSmallToGameActivity && ((ListView) screen.findViewById(
                    MResource.getViewId("xxy_smallList"))).getAdapter() != null) {
                ListView smalls = screen.findViewById(MResource.getViewId("xxy_smallList"));
                note(seen, "player enters the game with the account itself");
                smalls.performItemClick(smalls.getAdapter().getView(0, null, smalls), 0, 0);
                screens.remove(screen);
                return true;
            } else if (screen instanceof XXYRechargeGameActivity && payReady(screen)) {
                note(seen, "player pays the order the default way");
                screen.findViewById(MResource.getViewId("xxy_game_recharge")).performClick();
                screens.remove(screen);
                return true;
            }
        }
        return false;
    }
}
