package com.talvedor.sdk;

import com.talvedor.sdk.config.AppConfig;
import com.talvedor.sdk.config.AppParamConfig;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;

/** Shared by the XXY SDK tests: the stand-in server, a fresh XXYSdk and waiting for the server's answers. */
public final class XXYTest {

    private XXYTest() {
    }

    /** Starts the stand-in, makes a fresh XXYSdk and event bus on this test's application and points it at the stand-in. */
    public static XXYSdk sdk() throws Exception {
        String url = StandInServer.start() + "/xxy/";
        Field singleton = XXYSdk.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        for (Field f : AppConfig.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && !f.getType().isPrimitive()) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        AppConfig.setIsFcm(0);
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);   // screens of earlier tests, never destroyed, would still hear this test's events
        Field lastClick = com.talvedor.sdk.utils.MyUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        XXYSdk sdk = XXYSdk.getInstance();
        AppParamConfig.BASE_URL = url;
        return sdk;
    }

    /** Idles the main looper until the condition holds (the stand-in answers on another thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for a toast with the text. */
    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Waits out the double-click guard before the next click. */
    public static void laterClick() throws InterruptedException {
        Thread.sleep(1100);
    }

    /** Calls the stand-in directly (as another device would), returning its answer. */
    public static String post(String path, String... keyValues) throws Exception {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder().add("pid", "1045");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(AppParamConfig.BASE_URL + path).post(form.build()).build();
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute();
        return response.body().string();
    }

    /** Signs the SDK in as the account (as a login screen would have). */
    public static void signIn(String account, String password) throws Exception {
        org.json.JSONObject data = new org.json.JSONObject(post("user/login", "account", account, "password", password))
                .getJSONObject("data");
        AppConfig.setUid(data.getString("uid"));
        AppConfig.setToken(data.getString("token"));
        AppConfig.setIsFcm(data.getInt("fcmTwo"));
        AppConfig.setIsPayPwd(data.getBoolean("pay"));
    }

    /** Registers an account on the stand-in from another device; real-named if idCard isn't null. */
    public static void account(String account, String password, String idCard) throws Exception {
        org.json.JSONObject data = new org.json.JSONObject(post("user/register", "account", account, "password", password))
                .getJSONObject("data");
        if (idCard != null) {
            post("real/save", "uid", data.getString("uid"), "token", data.getString("token"), "name", "张三", "idCard", idCard);
        }
    }
}
