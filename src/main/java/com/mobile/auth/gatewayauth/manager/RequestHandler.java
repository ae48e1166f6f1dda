package com.mobile.auth.gatewayauth.manager;

/**
 * 发送一次请求，结果经 {@link RequestCallback} 返回
 */
public interface RequestHandler {

    void sendRequest(RequestCallback callback, RequestOption option);

    /**
     * 请求参数
     */
    interface RequestOption {
    }

    /**
     * 请求成功的应答
     */
    class Response {
        private final String code;
        private final String message;

        public Response(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * 取号成功的应答，带运营商网关给出的 token
     */
    class AuthInfo extends Response {
        private final String token;

        public AuthInfo(String code, String message, String token) {
            super(code, message);
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
