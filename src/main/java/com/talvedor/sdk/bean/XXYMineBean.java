package com.talvedor.sdk.bean;

/**
 * 个人中心菜单项
 */
public class XXYMineBean extends XXYMenuItemBean {

    public XXYMineBean(String label, String name, int imgRes) {
        super(label, name, imgRes);
    }

    public XXYMineBean(String label, String name, String img, String url) {
        super(label, name, img, url);
    }
}
