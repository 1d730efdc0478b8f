/*
 * Byte helpers for logging and building commands. They cover uppercase spaced hex dumps, lowercase
 * compact hex, Java byte-literal text, parsing hex back to bytes, GBK encoding, a 1-based bit test
 * and a shared empty array.
 */
package com.sankuai.erp.core.utils;

import java.nio.charset.Charset;
import java.util.Locale;

public class ByteUtil {

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    private static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * 指定字节长度转为16进制
     *
     * @param array 字节数组
     * @param limit 最多转换的字节数
     * @return 16进制字符串
     */
    public static String toHexStringLimited(byte[] array, int limit) {
        // A limit larger than the array dumps the whole array. A limit of 0 or
        // less is empty, because the loop breaks before the first byte. Each byte is an
        // uppercase pair followed by a space: {0x1D, 0x76} gives "1D 76 ".
        if (null == array || array.length == 0) {
            return "";
        }

        int cnt = 1;
        StringBuilder builder = new StringBuilder();
        for (byte item : array) {
            if (cnt > limit) {
                break;
            }
            builder.append(HEX_CHARS[(item & 0xFF) >> 4]);
            builder.append(HEX_CHARS[item & 0xF]);
            builder.append(" ");
            ++cnt;
        }
        return builder.toString();
    }

    /**
     * 全字节转为16进制
     *
     * @param array 字节数组
     * @return 16进制字符串
     */
    public static String toHexString(byte[] array) {
        if (null == array || array.length == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (byte item : array) {
            builder.append(HEX_CHARS[(item & 0xFF) >> 4]);
            builder.append(HEX_CHARS[item & 0xF]);
            builder.append(" ");
        }
        return builder.toString();
    }

    /**
     * 字符串转字节数组（GBK，兼容中文）
     *
     * @param text 文本
     * @return GBK字节，空文本或编码失败时为 null
     */
    public static byte[] toGbkBytes(String text) {
        if (PrinterTextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Charset.forName throws when GBK is unavailable. That failure is swallowed and
            // returned as null, the same result as empty text.
            return text.getBytes(Charset.forName("GBK"));
        } catch (Exception ignored) {
        }
        return null;
    }

    private static byte hex2bytes(char ch) {
        return (byte) "0123456789ABCDEF".indexOf(ch);
    }

    public static String bytesToHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            // The output is lowercase and zero-padded with no separators: {0x1D, 0x05} gives
            // "1d05".
            String hexString = Integer.toHexString(bytes[i] & 0xFF);
            if (hexString.length() == 1) {
                hexString = '0' + hexString;
            }
            result += hexString;
        }
        return result;
    }

    public static byte[] hexToBytes(String hex) {
        if (hex != null && !hex.equals("")) {
            hex = hex.toUpperCase(Locale.ENGLISH);
            // An odd trailing character is dropped, so "ABC" gives the single byte 0xAB. Null or
            // empty input returns a one-byte array holding 0, not an empty array.
            int len = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (hex2bytes(chars[pos]) << 4 | hex2bytes(chars[pos + 1]));
            }
            return bytes;
        } else {
            return new byte[] {0};
        }
    }

    public static boolean isBitSet(byte b, int bit) {
        // Bits are numbered 1 to 8 from the least significant, so bit 1 tests 0x01 and bit 8 tests
        // 0x80. Any other number returns false.
        return bit > 0 && bit < 9 && ((b >> (bit - 1)) & 0x1) == 1;
    }

    public static byte[] emptyBytes() {
        // Returns the same shared zero-length instance on every call.
        return EMPTY_BYTES;
    }

    public static boolean isEmptyBytes(byte[] bytes) {
        return bytes == null || bytes.length <= 0;
    }

    public static String toByteHexLiteral(byte[] bytes) {
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i == bytes.length - 1) {
                res.append("(byte)0x").append(toHexByte(bytes[i]));
            } else {
                res.append("(byte)0x").append(toHexByte(bytes[i])).append(",");
            }
        }
        return res.toString();
    }

    public static String toHexByte(byte b) {
        // The result is not zero-padded: 0x05 gives "5", so toByteHexLiteral emits (byte)0x5.
        return Integer.toHexString(b & 0xff);
    }
}
