package com.talvedor.sdk.bean;

/**
 * 菜单项（悬浮球、个人中心）：内置项使用本地图标，后台配置的自定义项使用网络图标与链接
 */
public class XXYMenuItemBean {

    private String label;//功能标识
    private String name;//显示名称
    private int imgRes;//本地图标
    private String img;//网络图标
    private String url;//自定义功能链接

    public XXYMenuItemBean(String label, String name, int imgRes) {
        this.label = label;
        this.name = name;
        this.imgRes = imgRes;
    }

    public XXYMenuItemBean(String label, String name, String img, String url) {
        this.label = label;
        this.name = name;
        this.img = img;
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
