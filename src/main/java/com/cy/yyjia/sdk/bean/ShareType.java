/*
 * Share option with appid, type and name fields and no accessors.
 */
package com.cy.yyjia.sdk.bean;

public class ShareType {

	private String appid;
	private String type;
	private String name;
}
