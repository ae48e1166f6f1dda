package com.talvedor.sdk.bean;

/**
 * 钱包币种
 */
public class XXYMyWalletBean {

    private String currencyId;
    private String currencyName;
    private String currencyAmt;
    private boolean supportRecharge;
    private boolean supportTransfer;

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyAmt() {
        return currencyAmt;
    }

    public boolean isSupportRecharge() {
        return supportRecharge;
    }

    public boolean isSupportTransfer() {
        return supportTransfer;
    }
}
