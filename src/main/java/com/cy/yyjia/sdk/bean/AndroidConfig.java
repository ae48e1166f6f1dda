package com.cy.yyjia.sdk.bean;

/**
 * android 端配置
 */
public class AndroidConfig {

	// 是否显示试玩登录 yes/no
	private String touristLogin;
	// 注册时是否填默认密码 yes/no
	private String defaultPassword;

	public String getTouristLogin() {
		return touristLogin;
	}

	public String getDefaultPassword() {
		return defaultPassword;
	}
}
