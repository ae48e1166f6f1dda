package org.talvedor.sdk.base.model;

public class LoginBackModel {

    public String uid;
    public String uname;
    public String token;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "LoginBackModel{uid=" + uid + ", uname=" + uname + ", token=" + token + "}";
    }
}
