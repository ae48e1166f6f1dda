package com.cy.yyjia.sdk.config;

/**
 * App 常量
 * 
 * 
 */
public class AppConstants {

	public static int state = 0;
	public static String token = "0";
	public static int retryCount = 0;
	// 总共失败个数
	public static int errorCount = 0;

}
