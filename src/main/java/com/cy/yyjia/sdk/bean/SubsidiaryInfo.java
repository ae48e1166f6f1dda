/*
 * Read-only record whose getters expose id as getSubsidiaryId, name as getNickname, and status;
 * the other fields have no getters.
 */
package com.cy.yyjia.sdk.bean;

public class SubsidiaryInfo {

	private String sellMoney;
	private String startTime;
	private String uid;
	private String gameId;
	private String id;
	private String name;
	private String status;
	private String endTime;

	public String getSubsidiaryId() {
		return id;
	}

	public String getNickname() {
		return name;
	}

	public String getStatus() {
		return status;
	}
}
