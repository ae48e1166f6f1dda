// Stand-in for the XianTu channel SDK (com.xiantu.sdk), which can't be had here: the order it is paid with.
package com.xiantu.sdk;

public class OrderInfo {
    String productName;
    String productDesc;
    int productPrice;
    String cpNumber;
    String gameServerId;
    String gameServerName;
    String gameUserId;
    String gameUserName;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public void setCpNumber(String cpNumber) {
        this.cpNumber = cpNumber;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    public void setGameUserId(String gameUserId) {
        this.gameUserId = gameUserId;
    }

    public void setGameUserName(String gameUserName) {
        this.gameUserName = gameUserName;
    }
}
