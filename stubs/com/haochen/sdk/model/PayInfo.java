// Stand-in for the HaoChen channel SDK (com.haochen.sdk), which can't be had here: the order it is paid with.
package com.haochen.sdk.model;

public class PayInfo {
    String roleId;
    String serverId;
    String cpOrderId;
    String goodsName;
    String goodsDesc;
    long count;
    double money;
    String extParams;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public double getMoney() {
        return money;
    }
}
