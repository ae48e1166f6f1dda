package com.talvedor.sdk.bean;

/**
 * 悬浮球菜单项：内置项使用本地图标，后台配置的自定义项使用网络图标与链接
 */
public class XXYFloatBean {

    private String label;//功能标识
    private String name;//显示名称
    private int imgRes;//本地图标
    private String img;//网络图标
    private String url;//自定义功能链接

    public XXYFloatBean(String label, String name, int imgRes) {
        this.label = label;
        this.name = name;
        this.imgRes = imgRes;
    }

    public XXYFloatBean(String label, String name, String img, String url) {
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
