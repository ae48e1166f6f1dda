/*
 * Holds one payment method's id, its minimum and maximum amounts, two text codes and a list of
 * amount strings, each with a matching getter and setter and no checks between them.
 */
package com.talvedor.sdk.bean;

import java.util.List;

public class XXYPayTypeAmtBean {
    /**
     * methodId : 11
     * methodMin : 500
     * methodMax : 5000
     * methodMincode : 小米 com.talvedor.pay.ali 最小充值金额
     * methodMaxcode : 小米 com.talvedor.pay.ali 最大充值金额
     */

    private int methodId;
    /**
     * The setters never compare methodMin with methodMax, so a caller that needs min <= max (the
     * sample has 500 and 5000) has to check that itself.
     */
    private int methodMin;
    private int methodMax;
    private String methodMincode;
    private String methodMaxcode;
    /**
     * Amounts in this list are strings, and the list is null until setMethodMoney is called; the
     * getter returns the stored list itself, not a copy.
     */
    private List<String> methodMoney;

    public int getMethodId() {
        return methodId;
    }

    public void setMethodId(int methodId) {
        this.methodId = methodId;
    }

    public int getMethodMin() {
        return methodMin;
    }

    public void setMethodMin(int methodMin) {
        this.methodMin = methodMin;
    }

    public int getMethodMax() {
        return methodMax;
    }

    public void setMethodMax(int methodMax) {
        this.methodMax = methodMax;
    }

    public String getMethodMincode() {
        return methodMincode;
    }

    public void setMethodMincode(String methodMincode) {
        this.methodMincode = methodMincode;
    }

    public String getMethodMaxcode() {
        return methodMaxcode;
    }

    public void setMethodMaxcode(String methodMaxcode) {
        this.methodMaxcode = methodMaxcode;
    }

    public List<String> getMethodMoney() {
        return methodMoney;
    }

    public void setMethodMoney(List<String> methodMoney) {
        this.methodMoney = methodMoney;
    }
}
