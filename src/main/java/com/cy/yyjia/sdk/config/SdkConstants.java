/*
 * Holds mutable SDK constants and paths built from them at class load; appDownloadUrl is built
 * then too, so later changes to apiBaseUrl or appPackageName do not reach it.
 */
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
	/**
	 * appPackageName and gamePackageName start with the same value but are separate fields.
	 */
	public static String appPackageName = "com.cy.yyjia.mobilegameh5.m5144";
	public static String gamePackageName = "com.cy.yyjia.mobilegameh5.m5144";

	/**
	 * Computed once at class load from Environment.getExternalStorageDirectory(), with a trailing
	 * slash so DOWNLOAD_DIR can append a folder name.
	 */
	public static final String externalStorageDir = Environment.getExternalStorageDirectory() + "/";

	// 安装包下载目录
	public static final String DOWNLOAD_DIR = externalStorageDir + "Download/";

	// 接口加解密密钥：请求用 ENCRYPT_KEY 加密，返回用 DECRYPT_KEY 解密
	public static String ENCRYPT_KEY = "yyjia_sdk_request_key";
	public static String DECRYPT_KEY = "yyjia_sdk_response_key";

	// 嘉嘉 App 下载地址
	public static String appDownloadUrl = apiBaseUrl + "download.php?app=" + appPackageName;

	// 中间件包名 (meta-data MEDIATOR_SDK_PACKAGE_NAME)
	public static String mediatorPackage = "";

}
