package com.cy.yyjia.sdk.bean;

/**
 * 健康游戏配置
 */
public class HealthyGameConfig {

	// 登录状态检测间隔(分钟)
	private String checkInterval;

	public String getCheckInterval() {
		return checkInterval;
	}
}
