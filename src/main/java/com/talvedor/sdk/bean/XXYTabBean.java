package com.talvedor.sdk.bean;

/**
 * 标签页标题
 */
public class XXYTabBean {

    private String title;
    private boolean selected;

    public XXYTabBean(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
