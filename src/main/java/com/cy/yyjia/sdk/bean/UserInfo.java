/*
 * Read-only user record; getters cover user name, real name, ID card and age, while uid, telphone
 * and nickName have none.
 */
package com.cy.yyjia.sdk.bean;

public class UserInfo {

	private String realName;
	private String userName;
	private String uid;
	private String idCard;
	private String telphone;
	private String age;
	private String nickName;

	public String getUserName() {
		return userName;
	}

	public String getRealName() {
		return realName;
	}

	public String getIdCard() {
		return idCard;
	}

	public String getAge() {
		return age;
	}
}
