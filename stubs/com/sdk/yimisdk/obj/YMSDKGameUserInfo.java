// Stand-in for the YiMi channel SDK (com.sdk.yimisdk), which can't be had here: the role that it is told of.
package com.sdk.yimisdk.obj;

public class YMSDKGameUserInfo {
    String sid;
    String sname;
    String level;
    String roleid;
    String rolename;

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }
}
