package com.yiniu.sdk.status;

/** Stand-in for the YiNiu channel SDK (com.yiniu.sdk): the init result. */
public class SDKInitResult extends SDKResult {
    public SDKInitResult(int result, String msg) {
        super(result, msg);
    }
}
