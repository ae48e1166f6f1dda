// Stand-in for the QunHei channel SDK (com.qunhei.qhlibrary), which can't be had here.
package com.qunhei.qhlibrary.bean;

public class GameRoleBean {

    private int act;
    private String uid, gid, serverid, rolename, roleid, level, power;

    public void setAct(int act) {
        this.act = act;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPower(String power) {
        this.power = power;
    }
}
