/*
 * Turns a string into digest text. Its bytes, in the platform default charset, go through
 * MessageDigest with the algorithm name "SHA512", and each digest byte then becomes two characters
 * looked up in HEX_DIGITS. Empty or null input, or a digest that cannot be made, ends as an empty
 * string rather than an exception.
 */
package com.sankuai.erp.platform.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

    private static final char[] HEX_DIGITS = {};

    private DigestUtil() {
    }

    public static String hashString(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "";
        }
        return hashBytesToHex(msg.getBytes());
    }

    private static String hashBytesToHex(byte[] bytes) {
        return bytesToHex(sha512(bytes));
    }

    public static byte[] sha512(byte[] bytes) {
        return digest(bytes, "SHA512");
    }

    private static byte[] digest(byte[] bytes, String algorithm) {
        byte[] digest = null;
        if (bytes != null && bytes.length > 0) {
            try {
                MessageDigest digester = MessageDigest.getInstance(algorithm);
                digester.update(bytes);
                digest = digester.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return digest;
    }

    private static String bytesToHex(byte[] buffer) {
        String hex;
        if (buffer == null) {
            hex = "";
        } else {
            int length = buffer.length;
            if (length <= 0) {
                hex = "";
            } else {
                char[] charBuffer = new char[length << 1];
                int index = 0;
                for (int i = 0; i < length; i++) {
                    // The high nibble comes first, then the low one; the & 0xf drops the sign bits
                    // that >> carries in for negative bytes, which keeps the index in 0..15.
                    charBuffer[index++] = HEX_DIGITS[(buffer[i] >> 0x4) & 0xf];
                    charBuffer[index++] = HEX_DIGITS[buffer[i] & 0xf];
                }
                hex = new String(charBuffer);
            }
        }
        return hex;
    }
}
