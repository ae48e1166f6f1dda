/*
 * Hashes the bytes with the platform MD5 MessageDigest and spells each digest byte as two hex
 * characters, high nibble first.
 */
package com.tencent.mm.opensdk.b;

import java.security.MessageDigest;

public final class b {
    /**
     * Returns the lowercase hex MD5 of the given bytes, or null if hashing fails.
     */
    public static final String c(byte[] data) {
        int i = 0;
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            char[] hexChars = new char[(digest.length * 2)];
            int length = digest.length;
            int pos = 0;
            while (i < length) {
                byte value = digest[i];
                int next = pos + 1;
                // Example for digest byte -85 (0xAB): value>>>4 on the sign-extended int gives
                // 0x0FFFFFFA, and &15 leaves 10, so 'a' is written; value&15 is 11, so 'b'
                // follows.
                hexChars[pos] = hexDigits[(value >>> 4) & 15];
                pos = next + 1;
                hexChars[next] = hexDigits[value & 15];
                i++;
            }
            return new String(hexChars);
        } catch (Exception e) {
            return null;
        }
    }
}
