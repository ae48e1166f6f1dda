/*
 * Payment option holding type, sort order and name, with no accessors.
 */
package com.cy.yyjia.sdk.bean;

public class PayType {

	private String type;
	private String orderBy;
	private String name;
}
