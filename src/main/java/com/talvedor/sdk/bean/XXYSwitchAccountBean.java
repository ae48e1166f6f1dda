package com.talvedor.sdk.bean;

/**
 * 本设备登录过的账号
 */
public class XXYSwitchAccountBean {

    private String uid;
    private String account;
    private String token;
    private boolean login;//是否当前登录账号

    public XXYSwitchAccountBean(String account, String token, String uid, boolean login) {
        this.account = account;
        this.token = token;
        this.uid = uid;
        this.login = login;
    }

    public String getUid() {
        return uid;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public boolean isLogin() {
        return login;
    }
}
