package com.mobile.auth.gatewayauth;

/**
 * {@link com.mobile.auth.gatewayauth.model.TokenRet} 的返回码
 */
public final class ResultCode {
    public static final String CODE_GET_TOKEN_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ENV_AVAILABLE = "600002";
    public static final String CODE_ENV_UNAVAILABLE = "600003";
    public static final String CODE_VENDOR_CONFIG_FAIL = "600004";
    public static final String CODE_GET_TOKEN_FAIL = "600005";
    public static final String CODE_USER_CANCEL = "600006";
    public static final String CODE_USER_SWITCH = "600007";

    public static final String MSG_GET_TOKEN_SUCCESS = "获取token成功";
    public static final String MSG_START_AUTHPAGE_SUCCESS = "唤起授权页成功";
    public static final String MSG_ENV_AVAILABLE = "终端支持本机号码一键登录";
    public static final String MSG_ENV_UNAVAILABLE = "未检测到可用的运营商SIM卡";
    public static final String MSG_VENDOR_CONFIG_FAIL = "获取运营商配置失败";
    public static final String MSG_GET_TOKEN_FAIL = "获取token失败";
    public static final String MSG_USER_CANCEL = "用户取消登录";
    public static final String MSG_USER_SWITCH = "用户切换其他登录方式";

    private ResultCode() {
    }
}
