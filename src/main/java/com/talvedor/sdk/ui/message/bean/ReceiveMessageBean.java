package com.talvedor.sdk.ui.message.bean;

/**
 * 聊天服务器推送的消息
 * code : 1 聊天消息
 * data : {"sendId":10001,"readId":"1","sendImg":"","sendName":"玩家","type":1,"message":"你好","sendTime":"1700000000"}
 */
public class ReceiveMessageBean {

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
        private int sendId;
        private String readId;
        private String sendImg;
        private String sendName;
        private int type;
        private String message;
        private String sendTime;

        public int getSendId() {
            return sendId;
        }

        public void setSendId(int sendId) {
            this.sendId = sendId;
        }

        public String getReadId() {
            return readId;
        }

        public void setReadId(String readId) {
            this.readId = readId;
        }

        public String getSendImg() {
            return sendImg;
        }

        public void setSendImg(String sendImg) {
            this.sendImg = sendImg;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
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

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }
    }
}
