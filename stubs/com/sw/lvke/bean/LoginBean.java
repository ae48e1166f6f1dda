// Stand-in for the LvKe channel SDK (com.sw.lvke), which can't be had here: the account that its login answers with.
package com.sw.lvke.bean;

public class LoginBean {
    private final String uid;
    private final String userName;
    private final String token;

    public LoginBean(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }
}
