/*
 * 播报库用的字符串判断：空串、相等（都为 null 也算相等）。
 */
package com.sankuai.ng.common.tts.util;

public final class StringUtils2 {
    private StringUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        // Spaces count as content, so " " is not empty.
        return text == null || text.length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        // Null-safe: two nulls are equal, but null and "" are not.
        return a == null ? b == null : a.equals(b);
    }
}
