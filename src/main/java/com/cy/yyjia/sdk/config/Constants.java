package com.cy.yyjia.sdk.config;

/**
 * 登录、注册方式
 */
public class Constants {

    // 账号注册
    public static final String REGISTER_TYPE = "account";
    // 手机号注册
    public static final String REGISTER_TYPE_TEL = "phone";

    // 初始化配置中开启的登录方式
    public static String loginWay = "";
    public static String phoneType = "";
    public static String accountType = "";
    public static String tryType = "";
    public static String weixinType = "";
    public static String qqType = "";
    public static boolean phoneEnabled = false;
    public static boolean accountEnabled = false;
}
