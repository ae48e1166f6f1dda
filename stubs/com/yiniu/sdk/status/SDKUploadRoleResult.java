package com.yiniu.sdk.status;

/** Stand-in for the YiNiu channel SDK (com.yiniu.sdk): the role upload result. */
public class SDKUploadRoleResult extends SDKResult {
    public SDKUploadRoleResult(int result, String msg) {
        super(result, msg);
    }
}
