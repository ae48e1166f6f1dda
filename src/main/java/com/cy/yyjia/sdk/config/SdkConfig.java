/*
 * Holds the SDK settings in one object: client identity (app id, server address, game id and key,
 * package, channel), lists and floating-ball settings, and the config set after initialization.
 * Setters store the given reference with no checks or copies. Reads of the nested auth,
 * healthy-game and Android config go through getters that test the nested object for null first
 * and then fall back to an empty string or to null, depending on the getter.
 */
package com.cy.yyjia.sdk.config;

import com.cy.yyjia.sdk.bean.AndroidConfig;
import com.cy.yyjia.sdk.bean.AuthConfig;
import com.cy.yyjia.sdk.bean.FloatBallInfo;
import com.cy.yyjia.sdk.bean.HealthyGameConfig;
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
	/**
	 * Read by both getFloatConfig and getContactInfo; only setFloatBallInfo writes it, so the two
	 * getters return the same object.
	 */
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

	/**
	 * Returns floatBallInfo; note the getter name differs from the setter setFloatBallInfo.
	 */
	public FloatBallInfo getFloatConfig() {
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

	// ---- 初始化返回的配置 ----
	private String merchantInfo;
	/**
	 * Backs getRealNameSwitch, getRealNameMode and getStyle; while it is null each of them returns
	 * an empty string instead of throwing.
	 */
	private AuthConfig authConfig;
	/**
	 * Backs getCheckInterval, which returns null, not an empty string, while this is unset.
	 */
	private HealthyGameConfig healthyGameConfig;
	/**
	 * Backs getTouristLogin, which gives null when unset, and getDefaultPasswordSwitch, which
	 * gives an empty string when unset.
	 */
	private AndroidConfig androidConfig;
	/**
	 * Written by setNoticeInfo and read back through getNoticeUrl.
	 */
	private String noticeInfo;
	private String versionInfo;
	private String rechargeConfig;
	private String amountConfig;
	private String lostOrderConfig;
	private String showMoreRegister;
	private String subAccountConfig;
	private String secondPopupConfig;
	private String limitConfig;

	public void setMerchantInfo(String merchantInfo) {
		this.merchantInfo = merchantInfo;
	}

	public void setAuthConfig(AuthConfig authConfig) {
		this.authConfig = authConfig;
	}

	public void setHealthyGameConfig(HealthyGameConfig healthyGameConfig) {
		this.healthyGameConfig = healthyGameConfig;
	}

	public void setAndroidConfig(AndroidConfig androidConfig) {
		this.androidConfig = androidConfig;
	}

	public void setNoticeInfo(String noticeInfo) {
		this.noticeInfo = noticeInfo;
	}

	public void setVersionInfo(String versionInfo) {
		this.versionInfo = versionInfo;
	}

	public void setRechargeConfig(String rechargeConfig) {
		this.rechargeConfig = rechargeConfig;
	}

	public void setAmountConfig(String amountConfig) {
		this.amountConfig = amountConfig;
	}

	public void setLostOrderConfig(String lostOrderConfig) {
		this.lostOrderConfig = lostOrderConfig;
	}

	public void setShowMoreRegister(String showMoreRegister) {
		this.showMoreRegister = showMoreRegister;
	}

	public void setSubAccountConfig(String subAccountConfig) {
		this.subAccountConfig = subAccountConfig;
	}

	public void setSecondPopupConfig(String secondPopupConfig) {
		this.secondPopupConfig = secondPopupConfig;
	}

	public void setLimitConfig(String limitConfig) {
		this.limitConfig = limitConfig;
	}

	// 实名认证开关，空为关闭
	public String getRealNameSwitch() {
		// Example: before setAuthConfig is called this returns "", and after setAuthConfig(config)
		// it returns whatever config.getRealNameSwitch() gives, which may itself be null.
		return authConfig == null ? "" : authConfig.getRealNameSwitch();
	}

	// 实名认证方式
	public String getRealNameMode() {
		return authConfig == null ? "" : authConfig.getRealNameMode();
	}

	// 绑定手机弹窗方式
	public String getStyle() {
		return authConfig == null ? "" : authConfig.getStyle();
	}

	// 登录状态检测间隔(分钟)
	public String getCheckInterval() {
		// Returns null when healthyGameConfig is unset, so a caller that parses the minutes must
		// handle null as well as text that is not a number.
		return healthyGameConfig == null ? null : healthyGameConfig.getCheckInterval();
	}

	public String getTouristLogin() {
		// Unlike getDefaultPasswordSwitch, this falls back to null, not "", when androidConfig is
		// unset.
		return androidConfig == null ? null : androidConfig.getTouristLogin();
	}

	// 注册时是否填默认密码
	public String getDefaultPasswordSwitch() {
		return androidConfig == null ? "" : androidConfig.getDefaultPassword();
	}

	/**
	 * Returns noticeInfo, the value last given to setNoticeInfo.
	 */
	public String getNoticeUrl() {
		return noticeInfo;
	}

	// 联系方式：悬浮球配置里的客服
	public FloatBallInfo getContactInfo() {
		// Same field as getFloatConfig; the service entry is read from it through FloatBallInfo's
		// getters.
		return floatBallInfo;
	}

}
