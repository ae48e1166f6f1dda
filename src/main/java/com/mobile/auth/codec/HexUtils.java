/*
 * Converts between hexadecimal text and byte arrays, two characters per byte with the high nibble
 * first. hexToBytes returns null on null input and reports any failure, while bytesToHex always
 * emits uppercase digits.
 */
package com.mobile.auth.codec;

import com.mobile.auth.gatewayauth.ErrorReporter;

public class HexUtils {

    /**
     * Indexed by a nibble value from 0 to 15, so the output is always uppercase.
     */
    private final static char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static byte[] hexToBytes(String data) {
        try {
            if (data == null) {
                return null;
            }
            char[] chars = data.toCharArray();
            // An odd-length string drops its last character, because length / 2 rounds down.
            byte[] bytes = new byte[chars.length / 2];
            for (int i = 0; i < bytes.length; i++) {
                int value = (Character.digit(chars[2 * i], 16) << 4) | Character.digit(chars[2 * i + 1], 16);
                // Maps 128–255 onto the signed byte range; for example "80" gives 128, which is
                // stored as -128.
                if (value > 127) {
                    value = value - 256;
                }
                bytes[i] = (byte) value;
            }
            return bytes;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift removes sign extension: byte -1 shifted right gives -1, and
            // masking gives 15, so -1 prints as "FF".
            chars[2 * i] = HEX_CHARS[(bytes[i] >> 4) & 0x0F];
            chars[2 * i + 1] = HEX_CHARS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }
}
