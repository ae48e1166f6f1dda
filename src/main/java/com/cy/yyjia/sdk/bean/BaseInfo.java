/*
 * Holds the base block of initialization data: registration and login flags, notice text and
 * address, floating-ball settings and several config strings. The class has only getters, so no
 * method here sets a field, and getFloatBallInfo reads the field floatBall.
 */
package com.cy.yyjia.sdk.bean;

public class BaseInfo {

	private String quickReg;
	private String bindPhone;
	private String checkloginTime;
	private String quickName;
	private String autoPass;
	private String notice;
	private String noticeUrl;
	private FloatBallInfo floatBall;
	private String bindAuthentication;

	public String getCheckloginTime() {
		return checkloginTime;
	}

	public String getQuickReg() {
		return quickReg;
	}

	public String getAutoPass() {
		return autoPass;
	}

	public String getNotice() {
		return notice;
	}

	public String getBindPhone() {
		return bindPhone;
	}

	public String getBindAuthentication() {
		return bindAuthentication;
	}

	public FloatBallInfo getFloatBallInfo() {
		return floatBall;
	}

	public String getQuickName() {
		return quickName;
	}

	public String getNoticeUrl() {
		return noticeUrl;
	}

	// 公告信息：公告页地址
	public String getNoticeInfo() {
		// Returns the same noticeUrl field as getNoticeUrl, so the two names always give the same
		// value.
		return noticeUrl;
	}

	/**
	 * These six strings have setters of the same names on SdkConfig.
	 */
	private String versionInfo;
	private String rechargeConfig;
	private String amountConfig;
	private String lostOrderConfig;
	private String secondPopupConfig;
	private String limitConfig;

	public String getVersionInfo() {
		return versionInfo;
	}

	public String getRechargeConfig() {
		return rechargeConfig;
	}

	public String getAmountConfig() {
		return amountConfig;
	}

	public String getLostOrderConfig() {
		return lostOrderConfig;
	}

	public String getSecondPopupConfig() {
		return secondPopupConfig;
	}

	public String getLimitConfig() {
		return limitConfig;
	}
}
