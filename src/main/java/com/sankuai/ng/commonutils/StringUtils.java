/*
 * Thin facade over StringUtils2: emptiness, content equality and stack-trace text each forward
 * there, so null handling matches. For example, isEmpty(null) is true, equals(null, null) is true
 * and throwableToString(null) returns "".
 */
package com.sankuai.ng.commonutils;

/**
 * 字符串工具（判空、比较、异常转文本），实现与 StringUtils2 相同
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return StringUtils2.isEmpty(str);
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !StringUtils2.isEmpty(str);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return StringUtils2.equals(a, b);
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return StringUtils2.equals(a, b);
    }

    public static String throwableToString(Throwable throwable) {
        return StringUtils2.getStackTraceString(throwable);
    }

    public static String getStackTrace(Throwable throwable) {
        return StringUtils2.getStackTraceString(throwable);
    }
}
