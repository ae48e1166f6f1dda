package com.cy.yyjia.sdk.config;

import android.os.Environment;

/**
 * 常量
 * 
 * 
 */
public class SdkConstants {

	public static String appVersion = "1.0";

	// ########### -------- base url --------- ###########
	// base url
	public static String apiBaseUrl = "https://m.game-portal.example/";


	// apiCode
	public static int appCode = 123;

	// channelId
	public static String channelId = "123";

	// #########------ 包名 --------##########
	// 程序包名
	public static String sdkPackageName = "cn.cy.sdk.wan5144";
	public static String appPackageName = "com.cy.yyjia.mobilegameh5.m5144";
	public static String gamePackageName = "com.cy.yyjia.mobilegameh5.m5144";

	public static final String externalStorageDir = Environment.getExternalStorageDirectory() + "/";

}
