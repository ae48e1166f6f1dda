package com.talvedor.sdk.rx;

import java.io.IOException;

/**
 * 服务器处理失败的应答（错误码与消息），调用方可按错误码处理
 */
public class RxServerIOException extends IOException {

    private final int code;

    public RxServerIOException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
