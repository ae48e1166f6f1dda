package com.talvedor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.ui.XXYCodeActivity;
import com.talvedor.sdk.utils.MResource;
import com.talvedor.sdk.utils.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;

import standin.XxyApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests of the screens behind the float ball: opening screens, clicking, typing, following intents. */
public final class XXYScreens {

    private XXYScreens() {
    }

    /** A fresh SDK on the stand-in, signed in as a new account of this name (password 123456, real-named or not). */
    public static void signedIn(String account, boolean realNamed) throws Exception {
        XXYTest.sdk();
        XXYTest.account(account, "123456", realNamed ? "11010519491231002X" : null);
        XXYTest.signIn(account, "123456");
        AppConfig.setNickName(account);
        PreferenceUtil.putString(RuntimeEnvironment.getApplication(), "account", account);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens the next screen that the activity starts (waiting for it), checking that it is the expected one. */
    public static <T extends Activity> T next(final Activity from, Class<T> expected) throws Exception {
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /** Waits for the screen to finish and hands its result back to the screen that started it for a result. */
    public static void returnTo(Activity caller, final Activity finished) throws Exception {
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return finished.isFinishing();
            }
        });
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The signed-in account binds the phone as its secret phone. */
    public static void bindPhone(String phone) throws Exception {
        XXYTest.post("user/sendCode", "account", phone, "accountType", "1");
        XXYTest.post("secret/bind", "uid", AppConfig.getUid(), "token", AppConfig.getToken(), "secretType", "1",
                "phone", phone, "code", XxyApi.codeSentTo(phone));
    }

    /** Types the code that the stand-in sent to the phone into the code screen and hands it back. */
    public static void enterCode(Activity caller, final String phone) throws Exception {
        XXYCodeActivity code = next(caller, XXYCodeActivity.class);
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return XxyApi.codeSentTo(phone) != null;
            }
        });
        type(code, "xxy_editCode", XxyApi.codeSentTo(phone));
        click(code, "xxy_goNext");
        returnTo(caller, code);
    }

    /** Sends the code of the secret phone from the check screen and types it in. */
    public static void checkSecretPhone(Activity check, final String phone) throws Exception {
        click(check, "xxy_secret_check_send");
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return XxyApi.codeSentTo(phone) != null;
            }
        });
        type(check, "xxy_secret_check_code", XxyApi.codeSentTo(phone));
        click(check, "xxy_secret_check_sure");
    }

    public static <T extends View> T view(Activity screen, String id) {
        T view = screen.findViewById(MResource.getViewId(id));
        assertNotNull(id, view);
        return view;
    }

    public static void click(Activity screen, String id) {
        view(screen, id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity screen, String id, String text) {
        ((TextView) view(screen, id)).setText(text);
    }

    public static String text(Activity screen, String id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    /** Clicks the row of a list that shows the text. */
    public static void clickRow(AdapterView<?> list, String text) throws Exception {
        waitForRows(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shows(row, text)) {
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    public static void waitForRows(final AdapterView<?> list) throws Exception {
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
    }

    /** Whether the view or one of its children shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the secret-question picker, again until the platform's questions are in, and picks the one shown. */
    public static void pickQuestion(final Activity screen, String text) throws Exception {
        XXYTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(screen, "xxy_secret_question_select");
                AdapterView<?> list = inWindow("xxy_pop_forget_password_question_listView");
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        clickRow(inWindow("xxy_pop_forget_password_question_listView"), text);
    }

    /** The view of this id in the newest window that holds one (pop-ups, the float ball and its menu). */
    public static <T extends View> T inWindow(String id) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            T view = windows.get(i).findViewById(MResource.getViewId(id));
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no window holds " + id);
    }
}
