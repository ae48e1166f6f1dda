// Stand-in for the QunHei channel SDK (com.qunhei.qhlibrary), which can't be had here.
package com.qunhei.qhlibrary.bean;

public class PayBean {

    private float money;
    private String goodsName, goodsId, uid, roleId, roleName, serverId, ext, gid, sign;

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
