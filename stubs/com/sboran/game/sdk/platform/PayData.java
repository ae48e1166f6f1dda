// Stand-in for the SboRan channel SDK (com.sboran.game.sdk), which can't be had here: the order it is paid with.
package com.sboran.game.sdk.platform;

public class PayData {
    float money;
    String productName;
    String productDec;
    String productId;
    int productCount;
    String currencyName;
    int exchangeRate;
    String extInfo;
    String serverId;
    String serverName;
    String roleId;
    String roleName;
    String roleLevel;
    float balance;
    String roleVip;
    String partyName;

    public void setMoney(float money) {
        this.money = money;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDec(String productDec) {
        this.productDec = productDec;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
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

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setRoleVip(String roleVip) {
        this.roleVip = roleVip;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public float getMoney() {
        return money;
    }

    public String getProductName() {
        return productName;
    }

    public String getExtInfo() {
        return extInfo;
    }
}
