package com.mobile.auth.gatewayauth.manager.base;

/**
 * 请求结果的返回码与说明
 */
public class ResultInfo {
    private String code;
    private String message;

    public static ResultInfo create(String code, String message) {
        return newBuilder().setCode(code).setMessage(message).build();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class Builder {
        private final ResultInfo info = new ResultInfo();

        public Builder setCode(String code) {
            info.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            info.message = message;
            return this;
        }

        public ResultInfo build() {
            return info;
        }
    }
}
