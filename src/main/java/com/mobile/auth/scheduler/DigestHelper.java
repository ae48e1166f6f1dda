/*
 * Lazily created singleton that hashes strings with one shared MessageDigest, obtained once in the
 * private constructor and reused by every hash call.
 */
package com.mobile.auth.scheduler;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 数字消息摘要计算工具
 *
 * @see MessageDigest
 */
public class DigestHelper {

    private static volatile DigestHelper instance;

    //消息摘要哈希计算
    private MessageDigest digest = null;

    private DigestHelper() {
        try {
            // On NoSuchAlgorithmException digest stays null, which hash treats as no hashing.
            digest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static DigestHelper getInstance() {
        if (instance == null) {
            synchronized (DigestHelper.class) {
                if (instance == null) {
                    instance = new DigestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 字符串哈希，摘要不可用时返回原字符串
     */
    public String hash(String key) {
        if (digest != null) {
            try {
                // digest() also resets the MessageDigest, so each call starts fresh. The resulting
                // bytes are turned back into a String with the platform default charset.
                digest.update(key.getBytes("UTF-8"));
                return new String(digest.digest());
            } catch(UnsupportedEncodingException e) {
            }
        }
        return key;
    }

}
