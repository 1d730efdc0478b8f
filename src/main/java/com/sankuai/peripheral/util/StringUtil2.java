/*
 * Null-aware string checks and comparisons; both equality helpers treat two nulls as equal and a
 * null against a non-null as different, without calling equals on null.
 */
package com.sankuai.peripheral.util;

/**
 * [字符串工具类]
 *
 */
public class StringUtil2 {

    private StringUtil2() {
        throw new UnsupportedOperationException("This is a utility class!");
    }

    public static boolean isNullOrEmpty(final String string) {
        return string == null || string.isEmpty();
    }

    public static boolean isNotEmpty(final String string) {
        return string != null && string.length() > 0;
    }

    /** null安全比较 */
    public static boolean equalsNullSafe(final String string1, final String string2) {
        // Only string1 is dereferenced, so a null second argument simply compares unequal.
        if (string1 == null) {
            return string2 == null;
        } else {
            return string1.equals(string2);
        }
    }

    /** null安全比较 */
    public static boolean notEqualsNullSafe(final String string1, final String string2) {
        if (string1 == null) {
            return string2 != null;
        } else {
            return !string1.equals(string2);
        }
    }

    /** 如果为空,则抛出空指针异常 */
    public static void requireNonEmpty(final String nString, final String message) {
        // An empty string throws NullPointerException too, not only null, carrying the given
        // message.
        if (isNullOrEmpty(nString)) {
            throw new NullPointerException(message);
        }
    }

}
