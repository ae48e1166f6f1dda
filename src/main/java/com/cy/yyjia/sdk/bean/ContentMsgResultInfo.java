/*
 * Serializable result holder with message, info, raw data, int status and typed content, and no
 * accessors.
 */
package com.cy.yyjia.sdk.bean;

import java.io.Serializable;

public class ContentMsgResultInfo<T> implements Serializable {

	private String msg;
	private T content;
	private String info;
	private String data;
	private int status;

}
