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

	public FloatBallInfo getFloatBall() {
		return floatBall;
	}

	public String getQuickName() {
		return quickName;
	}

	public String getNoticeUrl() {
		return noticeUrl;
	}
}
