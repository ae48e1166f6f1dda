// Stand-in for the ChuangChao channel SDK (com.chuanchao.sdklibrary), which can't be had here: the order it is paid with.
package com.chuanchao.sdklibrary.callback.model;

public class MVPPayBean {
    String goodDes;
    String goodName;
    String uId;
    double goodPrice;
    String roleName;
    String serverId;
    String serverName;
    String orderId;
    String time;

    public void setGoodDes(String goodDes) {
        this.goodDes = goodDes;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public void setGoodPrice(double goodPrice) {
        this.goodPrice = goodPrice;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getGoodPrice() {
        return goodPrice;
    }
}
