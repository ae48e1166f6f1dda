/*
 * Floating-ball settings: a show status plus, for the gift, kefu, paylog, my and news entries, a
 * switch string and a page address each. Getters rename the fields, for example getServiceSwitch
 * reads kefu, getRechargeSwitch reads paylog and getCenterUrl reads myUrl.
 */
package com.cy.yyjia.sdk.bean;

public class FloatBallInfo {

	private String giftUrl;
	private String kefu;
	private String paylog;
	private String my;
	private String kefuUrl;
	private String paylogUrl;
	private String myUrl;
	private String news;
	private String newsUrl;
	private String status;
	private String gift;

	public String getShowStatus() {
		return status;
	}

	public String getGiftSwitch() {
		return gift;
	}

	public String getServiceSwitch() {
		return kefu;
	}

	public String getRechargeSwitch() {
		return paylog;
	}

	public String getCenterSwitch() {
		return my;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public String getServiceUrl() {
		return kefuUrl;
	}

	public String getPayLogUrl() {
		return paylogUrl;
	}

	public String getCenterUrl() {
		return myUrl;
	}

	public String getNewsSwitch() {
		return news;
	}

	public String getNewsUrl() {
		return newsUrl;
	}
}
