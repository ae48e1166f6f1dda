/*
 * Holds one coupon's fields, with plain getters and setters and no checks.
 */
package com.talvedor.sdk.bean;

public class XXYCouponBean {
    private int discodeId;//代金券ID
    private String discodeCode;//代金券代码
    private String discodeName;//代金券标题
    private int discodeType;//代金券类型
    /**
     * Whole number only, so an amount with a fractional part cannot be stored here.
     */
    private int discodeMoney;//代金券金额
    /**
     * Has no explaining comment. Like the other int fields it reads 0 when never set, so 0 cannot
     * be told apart from a missing value.
     */
    private int discodeBlv;

    public int getDiscodeId() {
        return discodeId;
    }

    public void setDiscodeId(int discodeId) {
        this.discodeId = discodeId;
    }

    public String getDiscodeCode() {
        return discodeCode;
    }

    public void setDiscodeCode(String discodeCode) {
        this.discodeCode = discodeCode;
    }

    public String getDiscodeName() {
        return discodeName;
    }

    public void setDiscodeName(String discodeName) {
        this.discodeName = discodeName;
    }

    public int getDiscodeType() {
        return discodeType;
    }

    public void setDiscodeType(int discodeType) {
        this.discodeType = discodeType;
    }

    public int getDiscodeMoney() {
        return discodeMoney;
    }

    public void setDiscodeMoney(int discodeMoney) {
        this.discodeMoney = discodeMoney;
    }

    public int getDiscodeBlv() {
        return discodeBlv;
    }

    public void setDiscodeBlv(int discodeBlv) {
        this.discodeBlv = discodeBlv;
    }
}
