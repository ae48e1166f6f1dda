/*
 * Holds a single string constant that other code uses as a shared action identifier.
 */
package com.talvedor.sdk.contact;

public class ReceiverAction {
    public static final String CHAT_MESSAGE_ACTION = "com.xinyou.servicecallback.content";
}
