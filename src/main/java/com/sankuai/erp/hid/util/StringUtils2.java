/*
 * HID 组件的字符串工具：判空、判空白、空安全的相等和包含。
 */
package com.sankuai.erp.hid.util;

public class StringUtils2 {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null, empty or whitespace-only counts as blank, judged by Character.isWhitespace; a
     * non-breaking space (U+00A0) is not whitespace, so it makes the string non-blank.
     */
    public static boolean isBlank(CharSequence str) {
        if (isEmpty(str)) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two nulls are equal; a null and a non-null are not.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Gives the same result as isEqual.
     */
    public static boolean isSameString(String a, String b) {
        return isEqual(a, b);
    }

    /**
     * False if either argument is null; an empty part matches any non-null str.
     */
    public static boolean contains(String str, String part) {
        return str != null && part != null && str.contains(part);
    }
}
