package com.cy.yyjia.sdk.config;

import com.cy.yyjia.sdk.bean.FloatBallInfo;
import com.cy.yyjia.sdk.bean.LoginType;
import com.cy.yyjia.sdk.bean.MobileArea;
import com.cy.yyjia.sdk.bean.PayType;
import com.cy.yyjia.sdk.bean.ShareType;

import java.util.List;

/**
 * Sdk 配置文件
 */
public class SdkConfig {

	private String appId; // 客户端appid
	private String serverUrl; // 服务端api地址
	private String gameId; // 游戏id
	private String gameKey; // 游戏key
	private String packageName; // 游戏包名
	private String channelCode;
	private String channelName;
	private List<MobileArea> mobileAreas;
	private List<LoginType> loginTypes;
	private List<ShareType> shareTypes;
	private List<PayType> payTypes;
	private FloatBallInfo floatBallInfo;
	private String agreement;

	public String getAgreement() {
		return agreement;
	}

	public void setAgreement(String agreement) {
		this.agreement = agreement;
	}

	private String privacyUrl;


	public String getPrivacyUrl() {
		return privacyUrl;
	}

	public void setPrivacyUrl(String privacyUrl) {
		this.privacyUrl = privacyUrl;
	}

	public FloatBallInfo getFloatBallInfo() {
		return floatBallInfo;
	}

	public void setFloatBallInfo(FloatBallInfo floatBallInfo) {
		this.floatBallInfo = floatBallInfo;
	}

	public List<MobileArea> getMobileAreas() {
		return mobileAreas;
	}

	public void setMobileAreas(List<MobileArea> mobileAreas) {
		this.mobileAreas = mobileAreas;
	}

	public void setShareTypes(List<ShareType> shareTypes) {
		this.shareTypes = shareTypes;
	}

	public List<LoginType> getLoginTypes() {
		return loginTypes;
	}

	public void setLoginTypes(List<LoginType> loginTypes) {
		this.loginTypes = loginTypes;
	}

	public void setPayTypes(List<PayType> payTypes) {
		this.payTypes = payTypes;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getGameKey() {
		return gameKey;
	}

	public void setGameKey(String gameKey) {
		this.gameKey = gameKey;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

}
