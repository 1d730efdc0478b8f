/*
 * Each byte becomes two digits, high nibble first, so byte -1 gives "ff".
 */
package com.sankuai.sjst.local.server.utils;

/**
 * 字节数组转小写十六进制串
 */
public class Hex {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Hex() {
    }

    public static String encodeHexString(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The & 0x0F drops the sign bits that >> copies in for negative bytes.
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }
}
