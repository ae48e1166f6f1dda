// Stand-in for the YiMi channel SDK (com.sdk.yimisdk), which can't be had here: the order it is paid with.
package com.sdk.yimisdk.obj;

public class YMSDK_PayOrder {
    String amount;
    String cp_order_id;
    String pid;
    String pname;
    String pdesc;
    String ext;
    String callbackinfo;
    String callbackurl;
    String roleid;
    String level;
    String rolename;
    String gold;
    String sname;
    String sid;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPdesc(String pdesc) {
        this.pdesc = pdesc;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setCallbackinfo(String callbackinfo) {
        this.callbackinfo = callbackinfo;
    }

    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getAmount() {
        return amount;
    }

    public String getCp_order_id() {
        return cp_order_id;
    }
}
