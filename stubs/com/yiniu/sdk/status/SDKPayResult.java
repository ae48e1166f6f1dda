package com.yiniu.sdk.status;

/** Stand-in for the YiNiu channel SDK (com.yiniu.sdk): the pay result. */
public class SDKPayResult extends SDKResult {
    public SDKPayResult(int result, String msg) {
        super(result, msg);
    }
}
