package com.talvedor.sdk.ui.message.bean;

/**
 * 发送给聊天服务器的消息
 * code : 1 聊天消息
 * data : {"readId":"1","type":1,"message":"你好"}
 */
public class SendMessageBean {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /** 接收方（聊天分类）id */
        private String readId;
        /** 聊天类型 */
        private int type;
        private String message;

        public String getReadId() {
            return readId;
        }

        public void setReadId(String readId) {
            this.readId = readId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
