package com.game.sdk.domain;

/** Stand-in for the Huo game SDK 7's pay order (com.game.sdk): the Huo SDK's, with count, rate and role. */
public class CustomPayParam extends com.huosdk.gamesdk.model.CustomPayParam {

    private int product_count;
    private int exchange_rate;
    private RoleInfo roleinfo;

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public void setExchange_rate(int exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public void setRoleinfo(RoleInfo roleinfo) {
        this.roleinfo = roleinfo;
    }
}
