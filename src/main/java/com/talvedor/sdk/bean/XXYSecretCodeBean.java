package com.talvedor.sdk.bean;

/**
 * 密保验证码
 */
public class XXYSecretCodeBean {

    private String account;
    private String tradeNo;//验证凭证

    public String getAccount() {
        return account;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
