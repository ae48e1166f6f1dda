package com.yiniu.sdk.status;

/** Stand-in for the YiNiu channel SDK (com.yiniu.sdk): the logout result. */
public class SDKLogoutResult extends SDKResult {
    public SDKLogoutResult(int result, String msg) {
        super(result, msg);
    }
}
