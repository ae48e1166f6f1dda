package com.talvedor.sdk.bean;

/**
 * 充值、转账下单结果
 */
public class XXYRechargeOrTransferBean {

    private String orderNo;
    private String orderCode;//支付参数（支付宝订单串、微信支付参数JSON 或 充值页面地址）
    private String orderPayType;//alipay_app / weixin_app
    private double orderPayMoney;//需第三方支付的金额
    private int rechargeType;//0 SDK内支付 1 H5充值页面

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public double getOrderPayMoney() {
        return orderPayMoney;
    }

    public int getRechargeType() {
        return rechargeType;
    }
}
