package com.talvedor.sdk.rx;

/**
 * 服务器返回的错误（错误码与消息）
 */
public class RxServerException extends RuntimeException {

    private final int code;

    public RxServerException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
