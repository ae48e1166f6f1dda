/*
 * Base for tasks that turn one asynchronous auth request into a blocking call. Subclasses pick the
 * request through requestAsync, and this class supplies the handler and a callback. requestSync
 * waits on a one-count latch for up to five seconds while the callbacks fill a shared AuthResult.
 * call() returns that result, and getFallbackResult() returns a prebuilt result with an empty code
 * and message. Every method reports any Throwable to ErrorReporter and returns null.
 */
package com.mobile.auth.task;

import com.mobile.auth.concurrent.FallbackTask;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.RequestHandler;
import com.mobile.auth.gatewayauth.manager.RequestHandlerProvider;
import com.mobile.auth.gatewayauth.manager.base.ResultInfo;
import com.mobile.auth.gatewayauth.utils.StackTraceUtils;
import com.mobile.auth.result.AuthResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BaseAuthTask implements FallbackTask {

    /**
     * Asked for a fresh handler on each requestSync call.
     */
    private RequestHandlerProvider manager;

    public BaseAuthTask(RequestHandlerProvider manager) {
        this.manager = manager;
    }

    /**
     * Fallback result with empty code and message and no AuthInfo.
     */
    public AuthResult createErrorResult() {
        try {
            AuthResult result = new AuthResult(true);
            result.setResultInfo(ResultInfo.create("", ""));
            return result;
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.ErrorReporter.report(e);
        }
        return null;
    }

    /**
     * Must end in exactly one callback on stCallback; otherwise requestSync waits out its full
     * five seconds.
     */
    public abstract void requestAsync(RequestCallback stCallback, RequestHandler request);

    public AuthResult requestSync() {
        try {
            RequestHandler request = manager.getRequestHandler();

            final CountDownLatch latch = new CountDownLatch(1);

            // Shared with the callback; it stays unsuccessful unless onSuccess runs.
            final AuthResult result = new AuthResult(false);

            requestAsync(new RequestCallback() {

                @Override
                public void onError(Object error) {
                    try {
                        // Assumes the error is a ResultInfo; a wrong type is reported and the
                        // latch is left unreleased.
                        result.setResultInfo((ResultInfo) error);
                        latch.countDown();
                    } catch (Throwable e) {
                        com.mobile.auth.gatewayauth.ErrorReporter.report(e);
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    try {
                        RequestHandler.AuthInfo authInfo = (RequestHandler.AuthInfo) response;
                        result.setSuccess(true);
                        // The result keeps the AuthInfo object itself, as well as the code and
                        // message copied from it below.
                        result.setAuthInfo(authInfo);
                        result.setResultInfo(ResultInfo.newBuilder().setCode(authInfo.getCode()).setMessage(
                                authInfo.getMessage()).build());
                        latch.countDown();
                    } catch (Throwable e) {
                        com.mobile.auth.gatewayauth.ErrorReporter.report(e);
                    }
                }
            }, request);
            // Wait at most five seconds for the callback to deliver a result.
            try {
                // On timeout the result is returned unchanged, so the caller must check success
                // instead of assuming the callback ran.
                latch.await(5000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // The stack trace text becomes the message, with an empty code.
                result.setResultInfo(ResultInfo.create("", StackTraceUtils.getStackTrace(e)));
            }
            return result;
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.ErrorReporter.report(e);
            return null;
        }
    }

    @Override
    public Object call() throws Exception {
        try {
            return requestSync();
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.ErrorReporter.report(e);
            return null;
        }
    }

    @Override
    public Object getFallbackResult() {
        try {
            return createErrorResult();
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.ErrorReporter.report(e);
            return null;
        }
    }

}
