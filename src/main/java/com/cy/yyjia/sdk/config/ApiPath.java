/*
 * Builds each server endpoint by appending an ac action query to SdkConstants.apiBaseUrl; all of
 * them except floatUrl also carry apiVersion=1.
 */
package com.cy.yyjia.sdk.config;

/**
 * api url
 */

public class ApiPath {


	/**
	 * These constants are fixed when ApiPath is first loaded, so assigning SdkConstants.apiBaseUrl
	 * afterwards changes none of them.
	 */
	public static final String versionUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=version&apiVersion=1";

	public static final String captchaUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=captcha&apiVersion=1";

	public static final String registerUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=register&apiVersion=1";

	public static final String loginUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=login&apiVersion=1";

	public static final String forgetUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=forget&apiVersion=1";

	public static final String accountUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=account&apiVersion=1";

	public static final String roleUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=role&apiVersion=1";

	public static final String payUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=pay&apiVersion=1";

	public static final String idCardUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=idcard&apiVersion=1";

	public static final String userUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=user&apiVersion=1";

	/**
	 * Ends with an open gameId= parameter and has no apiVersion, so a game id has to be appended
	 * to give a complete query.
	 */
	public static final String floatUrl = SdkConstants.apiBaseUrl
			+ "/index.php?ac=float&gameId=";

	public static final String checkYhqUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=checkyhq&apiVersion=1";

	public static final String checkLoginUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=checklogin&apiVersion=1";

	public static final String authUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=auth&apiVersion=1";

	public static final String quickRegUrl = SdkConstants.apiBaseUrl
			+ "api.php?ac=quickreg&apiVersion=1";


}
