package com.talvedor.sdk.bean;

/**
 * 聊天类型
 */
public class XXYChatTypeBean {

    private String chatTypeId;
    private String chatTypeName;
    private int chatType;

    public String getChatTypeId() {
        return chatTypeId;
    }

    public String getChatTypeName() {
        return chatTypeName;
    }

    public int getChatType() {
        return chatType;
    }
}
