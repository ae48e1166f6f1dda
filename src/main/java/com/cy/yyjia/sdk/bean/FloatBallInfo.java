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

	public String getStatus() {
		return status;
	}

	public String getGift() {
		return gift;
	}

	public String getKefu() {
		return kefu;
	}

	public String getPaylog() {
		return paylog;
	}

	public String getMy() {
		return my;
	}

	public String getGiftUrl() {
		return giftUrl;
	}

	public String getKefuUrl() {
		return kefuUrl;
	}

	public String getPaylogUrl() {
		return paylogUrl;
	}

	public String getMyUrl() {
		return myUrl;
	}

	public String getNews() {
		return news;
	}

	public String getNewsUrl() {
		return newsUrl;
	}
}
