package com.talvedor.sdk.bean;

/**
 * 充值金额选项
 */
public class XXYRechargePlatformBean {

    private String price;
    private boolean selected;

    public XXYRechargePlatformBean(String price, boolean selected) {
        this.price = price;
        this.selected = selected;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
