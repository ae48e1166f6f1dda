package com.mobile.auth.gatewayauth.model;

/**
 * 服务端下发的配置规则
 */
public class ConfigRule {
}
