package com.cy.yyjia.sdk.bean;

public class MobileArea {

	private String name;
	private String code;
	private String orderBy;

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
}
