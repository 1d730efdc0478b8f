/*
 * 存储用的编码：UTF-8 文本与 Base64 互转（无换行）
 */
package com.sankuai.ng.commonutils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class EncodeUtils {
    private EncodeUtils() {
    }

    /**
     * NO_WRAP keeps the result on one line with no trailing newline, unlike Base64Utils. A null
     * text throws NullPointerException.
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The decoded bytes are read as UTF-8, which reverses encode.
     */
    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
