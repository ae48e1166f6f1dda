// Stand-in for the XianTu channel SDK (com.xiantu.sdk), which can't be had here: the account that its login answers with.
package com.xiantu.sdk;

public class AuthResult {
    private final String uid;
    private final String token;

    public AuthResult(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    /** 实名状态：未实名认证0、实名完成1、实名失败-1、实名完成但达到防沉迷限制2 */
    public int getCode() {
        return 0;
    }

    public String getIdCard() {
        return null;
    }

    public String getRealName() {
        return null;
    }
}
