package com.yiniu.sdk.bean;

/** Stand-in for the YiNiu channel SDK (com.yiniu.sdk): the order that the game hands to Pay(). */
public class OrderInfo {
    String productName;
    String productDesc;
    public int amount;
    String serverName;
    String gameServerId;
    String roleName;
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

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }
}
