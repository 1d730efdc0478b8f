/*
 * Turns a password string into a lowercase hex digest through MessageDigest, writing two hex
 * characters per digest byte. Null or empty input is returned unchanged, and any exception is
 * logged and yields null.
 */
package com.sankuai.ng.business.mobile.member.base.utils;

import com.sankuai.ng.common.log.Logger2;

import java.security.MessageDigest;

public final class PasswordUtil {

    private static final String TAG = "PasswordUtil";
    private PasswordUtil(){}

    /**
     * 将密码摘要加密
     */
    public static String digest(String source) {
        if (source == null || "".equals(source)) {
            return source;
        }

        // getBytes uses the platform default charset, so for non-ASCII input the digest depends on
        // that encoding.
        return digestToHex(source.getBytes());
    }

    private static String digestToHex(byte[] source) {
        char[] charKeyword = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(source);

            byte[] bytes = messageDigest.digest();
            char[] charMidStr = new char[bytes.length * 2];
            int k = 0;
            for (byte aByte : bytes) {
                // High nibble first, so the byte 0x3c gives '3' then 'c'; the shift plus the mask
                // of 15 keeps the index within 0..15 even for negative bytes.
                charMidStr[k++] = charKeyword[aByte >>> 4 & 15];
                charMidStr[k++] = charKeyword[aByte & 15];
            }
            return new String(charMidStr);
        } catch (Exception e) {
            Logger2.errorWithCause(TAG,"[digest]",e);
        }
        return null;
    }
}
