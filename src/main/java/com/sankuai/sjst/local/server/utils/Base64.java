/*
 * Static wrappers over java.util.Base64; decode throws IllegalArgumentException for input outside
 * the standard alphabet or badly padded.
 */
package com.sankuai.sjst.local.server.utils;

/**
 * Base64 编码（标准字母表，带填充）
 */
public class Base64 {

    private Base64() {
    }

    public static String encodeBytes(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return java.util.Base64.getDecoder().decode(data);
    }
}
