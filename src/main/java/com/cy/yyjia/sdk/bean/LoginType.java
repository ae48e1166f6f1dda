/*
 * Login option entry; only type can be read, while appid and name have no getters.
 */
package com.cy.yyjia.sdk.bean;

public class LoginType {

	private String appid;
	private String type;
	private String name;

	public String getType() {
		return type;
	}
}
