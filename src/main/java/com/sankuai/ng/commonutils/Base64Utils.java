/*
 * Base64 编码：二进制数据与 Base64 文本互转（默认选项，与 android.util.Base64.DEFAULT 相同）。
 */
package com.sankuai.ng.commonutils;

import android.util.Base64;

public final class Base64Utils {
    private Base64Utils() {
    }

    /**
     * DEFAULT flags split the output into lines with newline characters, including a trailing one.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * DEFAULT decoding skips line breaks; malformed Base64 throws IllegalArgumentException.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
