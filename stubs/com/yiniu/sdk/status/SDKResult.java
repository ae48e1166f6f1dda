package com.yiniu.sdk.status;

/**
 * Stand-in for the YiNiu channel SDK (com.yiniu.sdk): what each of its results holds, a code
 * (1 = success, 2 = failure, 3 = cancelled) and a message.
 */
public class SDKResult {
    public int Result;
    public String msg;

    SDKResult(int result, String msg) {
        this.Result = result;
        this.msg = msg;
    }
}
