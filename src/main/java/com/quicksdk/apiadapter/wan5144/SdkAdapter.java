/*
 * Connects QuickSDK's startup and shutdown calls to the juhexykjsdk channel SDK, and turns the
 * channel's asynchronous callbacks and any thrown exceptions into calls on QuickSDK's init and
 * exit notifiers. init and exit each hand the channel a listener, and the callback code decides
 * whether the success or the failure helper runs. An exception thrown by the call itself is
 * reported to ExCollector and sent to the Throwable overload of the failure helper. UserAdapter
 * also calls printThrowableInfo, and getInstance serves one shared instance through a holder
 * class.
 */
package com.quicksdk.apiadapter.wan5144;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

import sdk.newsdk.com.juhesdk.JuheXinyouCallBackNumber;
import sdk.newsdk.com.juhesdk.JuheXinyouListener;
import sdk.newsdk.com.juhesdk.juhexykjsdk;
import sdk.newsdk.com.juhesdk.model.JuheIninModel;

public class SdkAdapter implements ISdkAdapter {

    /**
     * The holder idiom: the JVM creates the instance only when getInstance first loads this class,
     * and class initialization makes that creation run once.
     */
    private static class AdapterHolder {
        private static SdkAdapter adapter = new SdkAdapter();
    }

    private static String tag = ActivityAdapter.tag;
    /**
     * Returned by isShowExitDialog, and nothing in this class assigns it after construction, so it
     * stays true.
     */
    private boolean channelHasExitDialog = true;

    final int init_requestcode = 1000;

    public SdkAdapter() {

    }

    @Override
    public void init(final Activity activity) {
        Log.d(tag, "init");
        try {
            // init channel sdk
            JuheIninModel juheIninModel = new JuheIninModel();
            juheIninModel.setXy_gid(AppConfig.getInstance().getConfigValue("gid"));//注册的gid,开发客服，查询。
            juheIninModel.setXy_pid(AppConfig.getInstance().getConfigValue("pid"));//注册的pid,开发客服，查询。

            // The listener fires asynchronously and only the CallBack_Start code counts as
            // success; any other code goes to initFailed with a message built as "code: payload",
            // for example "3: reason".
            juhexykjsdk.getInstance(activity).init(juheIninModel, new JuheXinyouListener() {
                @Override
                public void onSuccess(int type, Object obj) {
                    Log.d(tag, "init callback");
                    if (type == JuheXinyouCallBackNumber.CallBack_Start) {
                        initSuccessed();
                    } else {
                        initFailed(type + ": " + (String) obj);
                    }
                }

            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously by the channel calls reach this block; failures
            // the channel reports later arrive through the listener instead.
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }

    @Override
    public void exit(final Activity activity) {
        Log.d(tag, "exit");
        try {
            // exit channel sdk
            juhexykjsdk.getInstance(activity).loginoutGame(new JuheXinyouListener() {
                @Override
                public void onSuccess(int arg0, Object arg1) {
                    Log.d(tag, "loginoutGame callback");
                    // Only the exit-game code reaches the exit notifier; any other code is logged
                    // and produces no notification.
                    if (arg0 == JuheXinyouCallBackNumber.CallBack_LoginExitGame) {
                        exitSuccessed();
                    }
                }
            });
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    }

    @Override
    public boolean isShowExitDialog() {
        return channelHasExitDialog;
    }

    @Override
    public String getSdkSubVersion() {
        return "8";
    }

    @Override
    public String getChannelSdkVersion() {
        return "3.2.4";
    }

    /**
     * Left empty, so no update check runs for this channel.
     */
    @Override
    public void checkUpdate(Activity activity) {

    }

    public void initSuccessed() {
        Log.d(tag, "init successed");
        // The game registers the notifiers through QuickSDK and may not have registered one, so
        // every helper checks for null before calling it.
        if (QuickSDK.getInstance().getInitNotifier() != null)
            QuickSDK.getInstance().getInitNotifier().onSuccess();
    }

    /**
     * Logs the full stack trace and then forwards t.getMessage() unchanged, so a null message
     * stays null here, unlike the String overload.
     */
    public void initFailed(Throwable t) {
        Log.e(tag, "init failed");
        printThrowableInfo(t);
        if (QuickSDK.getInstance().getInitNotifier() != null)
            QuickSDK.getInstance().getInitNotifier().onFailed(t.getMessage(), "");
    }

    /**
     * Used for failures that come back through the channel callback; a null message becomes an
     * empty string before it reaches the notifier.
     */
    public void initFailed(String msg) {
        Log.e(tag, "init failed:" + msg);
        if (QuickSDK.getInstance().getInitNotifier() != null)
            QuickSDK.getInstance().getInitNotifier().onFailed(msg == null ? "" : msg, "");
    }

    public void exitSuccessed() {
        Log.d(tag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null)
            QuickSDK.getInstance().getExitNotifier().onSuccess();
    }

    public void exitFailed(Throwable t) {
        Log.e(tag, "exit failed");
        printThrowableInfo(t);
        if (QuickSDK.getInstance().getExitNotifier() != null)
            QuickSDK.getInstance().getExitNotifier().onFailed(t.getMessage(), "");
    }

    public void exitFailed(String msg) {
        Log.e(tag, "exit failed :" + msg);
        if (QuickSDK.getInstance().getExitNotifier() != null)
            QuickSDK.getInstance().getExitNotifier().onFailed(msg == null ? "" : msg, "");
    }

    /**
     * Writes the stack trace into a StringWriter so it can go to the log as one entry between
     * begin and end markers; t must not be null.
     */
    public static void printThrowableInfo(Throwable t) {
        Log.e(tag, "====printThrowableInfo begin====");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        Log.e(tag, sw.toString());
        Log.e(tag, "====printThrowableInfo end====");
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.adapter;
    }

}
