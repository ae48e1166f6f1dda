/*
 * Turns a token outcome into a JSON string and delivers it once to a TokenCallback. succeed and
 * fail clear the listener after calling it, so only the first delivered result reaches the caller
 * and later calls do nothing. failWithMessage is fail with an empty traceId.
 */
package com.mobile.auth.token;

import android.text.TextUtils;

import com.mobile.auth.callback.TokenCallback;
import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.util.ErrorLogger;

import org.json.JSONObject;

public class ResultReporter {
    private TokenCallback listener = null;

    public void setListener(TokenCallback listener) {
        try {
            this.listener = listener;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public void failWithMessage(String msg) {
        try {
            fail(msg, "");
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public void succeed(String resultMsg, String resultData) {
        try {
            try {
                if (listener != null) {
                    JSONObject result = new JSONObject();
                    result.put("resultCode", 0);
                    result.put("resultMsg", resultMsg);
                    // A non-empty resultData must be JSON object text, which is nested as an
                    // object. Invalid text throws, is logged below, and leaves the listener set
                    // without calling it.
                    if (!TextUtils.isEmpty(resultData)) {
                        result.put("resultData", new JSONObject(resultData));
                    } else {
                        result.put("resultData", "");
                    }
                    result.put("operatorType", "");
                    listener.onResult(result.toString());
                    // Cleared only after onResult returns; if onResult throws, the exception is
                    // logged and the listener stays set.
                    listener = null;
                }
            } catch (Exception e) {
                ErrorLogger.logError(e.getMessage());
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public void fail(String resultMsg, String message) {
        try {
            try {
                if (listener != null) {
                    JSONObject result = new JSONObject();
                    // resultCode 1 marks failure, against 0 for success, and the second argument
                    // is carried as traceId.
                    result.put("resultCode", 1);
                    result.put("resultMsg", resultMsg);
                    result.put("resultData", "");
                    result.put("traceId", message);
                    result.put("operatorType", "");
                    listener.onResult(result.toString());
                    listener = null;
                }
            } catch (Exception e) {
                ErrorLogger.logError(e.getMessage());
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }
}
