/*
 * Converts between byte arrays and uppercase hexadecimal text at two characters per byte, high
 * nibble first. The encoders look up HEX_CHARS, and the decoder maps each character back by its
 * index in the same digit string.
 */
package com.sankuai.erp.wx.util;

import java.util.Locale;

/**
 * byte与十六进制字符转化
 */
public class HexUtil {

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * 将byte获取十六进制字符串
     *
     * @param data      数据
     * @param limitSize 取多少个字节
     * @return
     */
    public static String toHexStringLimited(byte[] data, int limitSize) {
        // When limitSize exceeds the array length the whole array is converted. For
        // example, {0x1A, 0xFF, 0x03} with limit 2 gives "1AFF".
        if (data == null || data.length == 0) {
            return "";
        }
        int count = 1;
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (count > limitSize) {
                break;
            }
            // The & 0xFF step drops sign extension, so byte 0xFF shifts to index 15 instead of a
            // negative index.
            sb.append(HEX_CHARS[(b & 0xFF) >> 4]);
            sb.append(HEX_CHARS[b & 0x0F]);
            count++;
        }
        return sb.toString();
    }

    /**
     * 将byte获取十六进制字符串
     *
     * @param data 数据
     * @return
     */
    public static String toHexString(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(HEX_CHARS[(b & 0xFF) >> 4]);
            sb.append(HEX_CHARS[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Converts hex character to a byte.
     *
     * @param b the character to convert
     * @return byte value
     */
    private static byte hexValue(char b) {
        return (byte) "0123456789ABCDEF".indexOf(b);
    }

    /**
     * 字符串转化bytes
     *
     * @param source
     * @return
     */
    public static byte[] fromHexString(String source) {
        // Empty or null input returns one zero byte, not an empty array.
        if (CommonUtils.isEmpty(source)) {
            return new byte[1];
        }
        source = source.toUpperCase(Locale.ENGLISH);
        int dataLength = source.length();
        // Integer division drops a trailing odd character, so "ABC" decodes to the single byte
        // 0xAB.
        int bCount = dataLength / 2;
        char[] charData = source.toCharArray();
        byte[] bData = new byte[bCount];
        for (int i = 0; i < bCount; i++) {
            bData[i] = (byte) (hexValue(charData[2 * i]) << 4 | hexValue(charData[2 * i + 1]));
        }
        return bData;
    }

}
