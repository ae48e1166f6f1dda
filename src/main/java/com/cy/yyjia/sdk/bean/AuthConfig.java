package com.cy.yyjia.sdk.bean;

/**
 * 认证配置
 */
public class AuthConfig {

	// 实名认证开关，空为关闭
	private String realNameSwitch;
	// 实名认证方式：tips 可关闭，其他为强制
	private String realNameMode;
	// 绑定手机弹窗方式：auto、normal、tips(可关闭)
	private String style;

	public String getRealNameSwitch() {
		return realNameSwitch;
	}

	public String getRealNameMode() {
		return realNameMode;
	}

	public String getStyle() {
		return style;
	}
}
