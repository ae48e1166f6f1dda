/*
 * Turns any error from a server stream into an exception with a readable message before handing it
 * to the subclass's onError. Server exceptions keep their code but take the ErrorCode text when
 * that code is known. Common HTTP, connection, timeout, certificate and parsing failures are
 * replaced by new exceptions with fixed messages, and anything unmatched passes through unchanged.
 * The instanceof checks run top to bottom, and the first matching type decides the result.
 */
package com.talvedor.sdk.rx;

import com.google.gson.JsonParseException;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

public abstract class RxServerError implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        // For example, code 11 yields the SignError message, while an unknown code such as 999
        // keeps the exception's own localized message.
        if (throwable instanceof RxServerException) {
            int errorCode = ((RxServerException) throwable).getCode();
            String message = throwable.getLocalizedMessage();

            String codeMsg = ErrorCode.getCodeMsg(errorCode);
            if (codeMsg != null) {
                message = ErrorCode.getCodeMsg(errorCode);
            }
            // A new exception is built from the chosen message and the same code. onError
            // therefore receives a different instance from the one the stream emitted.
            RxServerException apiException = new RxServerException(message, errorCode);
            onError(apiException);
        } else if (throwable instanceof RxServerIOException) {
            // This branch handles the IO variant exactly like the branch above, using the same
            // code lookup and the same rebuild.
            int errorCode = ((RxServerIOException) throwable).getCode();
            String message = throwable.getLocalizedMessage();

            String codeMsg = ErrorCode.getCodeMsg(errorCode);
            if (codeMsg != null) {
                message = ErrorCode.getCodeMsg(errorCode);
            }
            RxServerIOException apiException = new RxServerIOException(message, errorCode);
            onError(apiException);
        } else if (throwable instanceof HttpException) {//HTTP错误
            // HTTP failures lose their status code and type here. onError gets a plain Throwable
            // with a fixed message, so downstream code cannot branch on the exception type.
            Throwable e = new Throwable("网络异常");
            onError(e);
        } else if (throwable instanceof ConnectException) { //连接错误
            ConnectException connectException = new ConnectException("连接失败");
            onError(connectException);
        } else if (throwable instanceof SocketTimeoutException) {//连接超时
            SocketTimeoutException socketTimeoutException = new SocketTimeoutException("连接超时");
            onError(socketTimeoutException);
        } else if (throwable instanceof TimeoutException) {//时间超时
            TimeoutException timeoutException = new TimeoutException("连接超时");
            onError(timeoutException);
        } else if (throwable instanceof SSLHandshakeException) {
            SSLHandshakeException sslHandshakeException = new SSLHandshakeException("证书验证失败");
            onError(sslHandshakeException);
        } else if (throwable instanceof JsonParseException) {
            String message = "数据解析异常";
            // The replacement takes the original exception's cause rather than the original
            // exception itself.
            JsonParseException jsonParseException = new JsonParseException(message, throwable.getCause());
            onError(jsonParseException);
        } else if (throwable instanceof UnknownServiceException) {//未知服务
            // The type is kept, but the message is copied from the original rather than fixed.
            UnknownServiceException unknownServiceException = new UnknownServiceException(throwable.getLocalizedMessage());
            onError(unknownServiceException);
        } else if (throwable instanceof UnknownHostException) {//未知主机
            // Like the HTTP branch, this produces a plain Throwable, so the host-lookup failure
            // can be recognised only by its text.
            Throwable e = new Throwable("网络异常,找不到主机");
            onError(e);
        } else {
            // Unmatched errors, including ordinary runtime exceptions, reach onError untouched
            // with whatever message they had, possibly null.
            onError(throwable);
        }
    }

    /**
     * Implementations receive only the rewritten throwable. The presenter's implementations pass
     * its message on to the view.
     */
    public abstract void onError(Throwable e);
}
