package com.mobile.auth.codec;

import com.mobile.auth.gatewayauth.ErrorReporter;
import com.mobile.auth.gatewayauth.utils.AESUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * 取号会话：会话 id 即网关应答的 AES 密钥（十六进制）
 */
public class CipherUtils {

    public static String generateSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 以会话 id 解密网关应答
     */
    public static String decrypt(String data, String sessionId) throws Exception {
        return AESUtils.decrypt(data, HexUtils.hexToBytes(sessionId));
    }

    public static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
