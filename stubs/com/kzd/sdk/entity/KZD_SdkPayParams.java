// Stand-in for the KZD channel SDK (com.kzd.sdk), which can't be had here: its pay parameters.
package com.kzd.sdk.entity;

public class KZD_SdkPayParams {
    String smallId;
    String cpOrderId;
    String roleId;
    String serverId;
    String money;
    String extInfo;

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getMoney() {
        return money;
    }
}
