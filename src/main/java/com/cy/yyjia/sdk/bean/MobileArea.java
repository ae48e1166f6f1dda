/*
 * Phone area entry with setters for id, name, code and sort order; only the code can be read back,
 * through getAreaCode.
 */
package com.cy.yyjia.sdk.bean;

public class MobileArea {

	private String name;
	private String code;
	private String orderBy;
	private String id;

	public void setId(String id) {
		this.id = id;
	}

	public void setAreaName(String name) {
		this.name = name;
	}

	public String getAreaCode() {
		return code;
	}

	public void setAreaCode(String code) {
		this.code = code;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
}
