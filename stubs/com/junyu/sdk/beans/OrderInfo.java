// Stand-in for the 8U channel SDK (com.junyu.sdk), which can't be had here: the order it is paid with.
package com.junyu.sdk.beans;

public class OrderInfo {
    String uid;
    String appId;
    String serverId;
    String serverName;
    String roleId;
    String roleName;
    String roleLevel;
    String cpOrderId;
    String money;
    String productId;
    String productName;
    String productDesc;
    String count;
    String quantifier;
    String time;
    String extString;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setQuantifier(String quantifier) {
        this.quantifier = quantifier;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setExtString(String extString) {
        this.extString = extString;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getMoney() {
        return money;
    }
}
