package com.mobile.auth.gatewayauth.utils;

import com.mobile.auth.codec.CipherUtils;
import com.mobile.auth.codec.HexUtils;
import com.mobile.auth.gatewayauth.ErrorReporter;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密，密文为十六进制串
 */
public class AESUtils {

    /**
     * 以 key 的 MD5 为密钥解密
     */
    public static String decrypt(String content, String key) {
        try {
            return decrypt(content, CipherUtils.md5(key));
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    public static String decrypt(String content, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return new String(cipher.doFinal(HexUtils.hexToBytes(content)), StandardCharsets.UTF_8);
    }
}
