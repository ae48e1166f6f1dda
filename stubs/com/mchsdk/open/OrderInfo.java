package com.mchsdk.open;

/** Stand-in for the MC channel SDK (com.mchsdk.open): the order that the game hands to pay(). */
public class OrderInfo {
    String productName;
    String productDesc;
    int amount;
    String serverName;
    String gameServerId;
    String roleName;
    String roleId;
    String roleLevel;
    String extraParam;
    String extendInfo;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setExtra_param(String extraParam) {
        this.extraParam = extraParam;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }
}
