/*
 * Fetches a token over the network under a watchdog timer. start stores the caller's listener in a
 * fresh ResultReporter, arms a one-shot timeout, then calls requestToken. The network response and
 * the timeout both lock the TokenRequest, act only while callback is non-null and then set it to
 * null, so whichever runs first reports the single result and the other does nothing. On success
 * the decrypted access code is saved through PreferenceStore; on failure or timeout the stored
 * value is cleared.
 */
package com.mobile.auth.token;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.callback.TokenCallback;
import com.mobile.auth.codec.CipherUtils;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.network.NetworkClient;
import com.mobile.auth.network.ResponseCallback;
import com.mobile.auth.util.ErrorLogger;
import com.mobile.auth.util.PreferenceStore;

import java.net.URLDecoder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TokenRequest {

    /**
     * Non-null only between start and the first outcome. The null check under the lock decides
     * whether the timeout or the response reports.
     */
    private ResultReporter callback;
    /**
     * A new single-thread scheduler is made on each start to hold the pending timeout;
     * shutdownTimer stops it and drops it.
     */
    private ScheduledExecutorService timeoutExecutor;
    /**
     * Regenerated on each requestToken and used to decrypt the response data.
     */
    private String sessionId;

    private void shutdownTimer() {

        try {
            if (timeoutExecutor != null) {
                // shutdownNow drops the pending timeout so it cannot fire after a response. Any
                // exception here is swallowed.
                timeoutExecutor.shutdownNow();
                timeoutExecutor = null;
            }
        } catch (Exception ex) {
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    private void requestToken(final Context context, int timeout) {
        try {

            // Clears the stored value first, so a failed or timed-out request keeps nothing from
            // an earlier success.
            PreferenceStore.save(context, "", "");
            sessionId = CipherUtils.generateSessionId();
            // The timeout passed here is start's timer argument, which is separate from the
            // watchdog delay.
            NetworkClient.getInstance().request(context, timeout, sessionId, new ResponseCallback() {

                @Override
                public void onResponse(int code, String result) {
                    try {
                        synchronized (TokenRequest.this) {
                            if (callback != null) {
                                // Stops the watchdog before reporting, so it cannot fire a second,
                                // late failure.
                                shutdownTimer();

                                // Code 1 means a response body arrived. The body's own code field
                                // then decides between success and a server-side failure.
                                if (code == 1) {
                                    try {
                                        JSONObject resultObj = new JSONObject(result);
                                        String serverCode = resultObj.optString("code");
                                        String serverMsg = resultObj.optString("msg");
                                        String serverData = resultObj.optString("data");
                                        if ("".equals(serverCode)) {

                                            // The data is decrypted with this request's session id
                                            // and then URL-decoded as UTF-8. The decoded JSON is
                                            // passed on as resultData, and its accessCode is
                                            // stored.
                                            String decodeData = URLDecoder.decode(CipherUtils.decrypt(serverData, sessionId), "UTF-8");
                                            String accessCode = new JSONObject(decodeData).optString("accessCode");
                                            PreferenceStore.save(context, "", accessCode);
                                            callback.succeed(serverMsg, decodeData);
                                        } else {
                                            PreferenceStore.save(context, "", "");
                                            // The server's data field goes out as traceId.
                                            callback.fail(serverMsg, serverData);
                                        }
                                    } catch (Exception e) {
                                        // Any parse, decrypt or decode error becomes a failure
                                        // whose message includes the raw response text.
                                        callback.failWithMessage("" + result + "");
                                    }
                                } else {
                                    if (TextUtils.isEmpty(result)) {
                                        callback.failWithMessage("");
                                    } else {
                                        callback.failWithMessage(result);
                                    }
                                }
                                // Set to null here as well as inside ResultReporter, so a late
                                // timeout finds no pending request.
                                callback = null;
                            }
                        }
                    } catch (Throwable t) {
                        ErrorReporter.report(t);
                    }
                }

            });

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public void start(final Context context, int timeout, int timer, TokenCallback listener) {
        try {
            callback = new ResultReporter();
            callback.setListener(listener);

            try {
                // Stops the timer of any earlier start before arming a new one.
                shutdownTimer();
                timeoutExecutor = Executors.newScheduledThreadPool(1);
                // Fires after timeout milliseconds. It is armed before the request is sent, so a
                // slow or hung request still ends in a failure.
                timeoutExecutor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            synchronized (TokenRequest.this) {
                                if (callback != null) {
                                    // On timeout the stored value is cleared and a failure is
                                    // reported before the timer shuts itself down.
                                    PreferenceStore.save(context, "", "");
                                    callback.failWithMessage("");
                                    callback = null;
                                    shutdownTimer();
                                }
                            }
                        } catch (Throwable e) {
                            ErrorReporter.report(e);
                        }
                    }
                }, timeout, TimeUnit.MILLISECONDS);
                // requestToken catches its own throwables, so if sending fails the timer stays
                // armed and later reports a failure.
                requestToken(context, timer);
            } catch (Exception ex) {
                ErrorLogger.logError(ex.getMessage());
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

}
