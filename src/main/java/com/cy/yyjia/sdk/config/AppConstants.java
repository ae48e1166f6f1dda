package com.cy.yyjia.sdk.config;

/**
 * App 常量
 * 
 * 
 */
public class AppConstants {

	/**
	 * Mutable process-wide state with no synchronization. token starts as "0", not as an empty
	 * string.
	 */
	public static int state = 0;
	public static String token = "0";
	public static int retryCount = 0;
	// 总共失败个数
	public static int errorCount = 0;

	// 游戏id (meta-data GAME_ID)
	public static int gameId = 0;
	// 渠道号 (meta-data CHANNEL)
	public static String channel = "";
	// 悬浮球页面地址的参数
	public static String urlSuffix = "";

}
