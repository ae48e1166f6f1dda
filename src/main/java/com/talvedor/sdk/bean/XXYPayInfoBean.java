/*
 * Holds five trade amounts as a plain bean that is read and written only through its getters and
 * setters; the Javadoc sample shows each of them at 0.
 */
package com.talvedor.sdk.bean;

public class XXYPayInfoBean {

    /**
     * trade_money : 0
     * trade_pay_rmb : 0
     * trade_get_rmb : 0
     * trade_max_currency : 0
     * trade_max_ticket : 0
     */

    private double trade_money;
    private double trade_pay_rmb;
    private double trade_get_rmb;
    /**
     * The three money fields above are primitive double and read back 0.0 until set, while the two
     * max fields are Integer and read back null until set, so unboxing getTrade_max_currency or
     * getTrade_max_ticket into an int before a value is stored throws NullPointerException.
     */
    private Integer trade_max_currency;
    private Integer trade_max_ticket;

    public double getTrade_money() {
        return trade_money;
    }

    public void setTrade_money(double trade_money) {
        this.trade_money = trade_money;
    }

    public double getTrade_pay_rmb() {
        return trade_pay_rmb;
    }

    public void setTrade_pay_rmb(double trade_pay_rmb) {
        this.trade_pay_rmb = trade_pay_rmb;
    }

    public double getTrade_get_rmb() {
        return trade_get_rmb;
    }

    public void setTrade_get_rmb(double trade_get_rmb) {
        this.trade_get_rmb = trade_get_rmb;
    }


    public Integer getTrade_max_currency() {
        return trade_max_currency;
    }

    public void setTrade_max_currency(Integer trade_max_currency) {
        this.trade_max_currency = trade_max_currency;
    }

    public Integer getTrade_max_ticket() {
        return trade_max_ticket;
    }

    public void setTrade_max_ticket(Integer trade_max_ticket) {
        this.trade_max_ticket = trade_max_ticket;
    }
}
