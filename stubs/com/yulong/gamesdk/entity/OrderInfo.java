// Stand-in for the YuLong channel SDK (com.yulong.gamesdk), which can't be had here: the order it is paid with.
package com.yulong.gamesdk.entity;

public class OrderInfo {
    String goodsID;
    String orderID;
    long goodsPrices;
    String goodsName;
    String roleID;
    String extraParams;
    int goodsAccount;

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setGoodsPrices(long goodsPrices) {
        this.goodsPrices = goodsPrices;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public void setGoodsAccount(int goodsAccount) {
        this.goodsAccount = goodsAccount;
    }

    public String getOrderID() {
        return orderID;
    }

    public long getGoodsPrices() {
        return goodsPrices;
    }
}
