package org.talvedor.sdk.base.http;

/**
 * 服务器返回的 {code, msg, data}
 */
public class ResultInfo {

    public int code;
    public String msg;
    public Object data;

    @Override
    public String toString() {
        return "ResultInfo{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
