/*
 * Turns one asynchronous request from the handler that a RequestHandlerProvider supplies into a
 * blocking call, so that it can run as a FallbackTask. call() runs requestSync(). That method
 * sends the request with the stored option, then waits on a one-count latch until a callback fires
 * or five seconds pass. It returns the result object that the callbacks fill in.
 * getFallbackResult() instead builds a result with an empty code and message. Each method reports
 * any Throwable to ErrorReporter and returns null instead of throwing.
 */
package com.mobile.auth.task;

import com.mobile.auth.concurrent.FallbackTask;
import com.mobile.auth.gatewayauth.manager.RequestCallback;
import com.mobile.auth.gatewayauth.manager.RequestHandler;
import com.mobile.auth.gatewayauth.manager.RequestHandlerProvider;
import com.mobile.auth.gatewayauth.manager.base.ResultInfo;
import com.mobile.auth.gatewayauth.utils.StackTraceUtils;
import com.mobile.auth.result.RequestResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AuthRequestTask implements FallbackTask {
    /**
     * Source of the request handler, fetched again on every requestSync call.
     */
    private RequestHandlerProvider manager;

    /**
     * Passed unchanged to sendRequest.
     */
    private RequestHandler.RequestOption option;

    public AuthRequestTask(RequestHandlerProvider manager, RequestHandler.RequestOption option) {
        this.manager = manager;
        this.option = option;
    }

    /**
     * Fallback result: the code and message are both empty strings.
     */
    public RequestResult createErrorResult() {
        try {
            RequestResult result = new RequestResult(true);
            result.setResultInfo(ResultInfo.create("", ""));
            return result;
        } catch (Throwable e) {
            com.mobile.auth.gatewayauth.ErrorReporter.report(e);
        }
        return null;
    }

    public RequestResult requestSync() {
        try {
            RequestHandler request = manager.getRequestHandler();

            // A count of one means the first callback to count down releases the waiting thread.
            final CountDownLatch latch = new CountDownLatch(1);

            // Final so that the anonymous callback can write into it; it starts unsuccessful and
            // only onSuccess sets success.
            final RequestResult result = new RequestResult(false);

            request.sendRequest(new RequestCallback() {

                @Override
                public void onError(Object error) {
                    try {
                        // Relies on the error object being a ResultInfo; any other type throws
                        // ClassCastException, which is reported before countDown runs.
                        result.setResultInfo((ResultInfo) error);
                        latch.countDown();
                    } catch (Throwable e) {
                        com.mobile.auth.gatewayauth.ErrorReporter.report(e);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    try {
                        RequestHandler.Response response = (RequestHandler.Response) data;
                        result.setSuccess(true);
                        // Copies the code and message from the handler's Response into the result.
                        result.setResultInfo(ResultInfo.newBuilder().setCode(response.getCode()).setMessage(
                                response.getMessage()).build());
                        latch.countDown();
                    } catch (Throwable e) {
                        com.mobile.auth.gatewayauth.ErrorReporter.report(e);
                    }
                }
            }, option);
            // Wait at most five seconds for the callback to deliver a result.
            try {
                // The boolean from await is ignored, so on timeout the result is returned as it
                // stands, unsuccessful and without result info if neither callback fired.
                latch.await(5000, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // The interrupt's stack trace text becomes the message, with an empty code.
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
