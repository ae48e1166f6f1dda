package com.cy.yyjia.sdk.http;

/**
 * 消息对象
 * 
 * 
 */
public class CallbackMessage {
	/**
	 * 消息的类型
	 */
	public int what;
	/**
	 * 消息的内容
	 */
	public String body;
	/**
	 * 回调对象
	 */
	public Object callback;

}
