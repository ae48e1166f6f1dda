package com.talvedor.sdk.bean;

/**
 * 悬浮球菜单项
 */
public class XXYFloatBean extends XXYMenuItemBean {

    public XXYFloatBean(String label, String name, int imgRes) {
        super(label, name, imgRes);
    }

    public XXYFloatBean(String label, String name, String img, String url) {
        super(label, name, img, url);
    }
}
