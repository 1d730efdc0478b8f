/*
 * Null-tolerant helpers. The int and unboxing methods delegate to NumberUtils, so both classes
 * share the same default rules, while the long parser repeats that logic in its own code.
 */
package com.sankuai.sjst.local.server.utils;

import java.util.Objects;

/**
 * 本地服务对象工具：判等（含空值）、包装类型取值（为空取默认值）、对象转字符串
 */
public class ObjectsUtil {

    private ObjectsUtil() {
    }

    /**
     * 两者都为空或 equals 时相等
     */
    public static boolean safeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean getBooleanValue(Boolean value, boolean defaultValue) {
        // Testing for null first keeps a null Boolean from reaching auto-unboxing and its
        // NullPointerException.
        return value == null ? defaultValue : value;
    }

    public static int getIntegerValue(Integer value, int defaultValue) {
        return NumberUtils.getIntegerValue(value, defaultValue);
    }

    public static long getLongValue(Long value, long defaultValue) {
        return NumberUtils.getLongValue(value, defaultValue);
    }

    public static int getIntValueFromString(String value, int defaultValue) {
        return NumberUtils.getIntValueFromString(value, defaultValue);
    }

    /**
     * 字符串转 long，为空或非数字时取默认值
     */
    public static long getLongValueFromString(String value, long defaultValue) {
        if (StringUtils.isBlank(value)) {
            return defaultValue;
        }
        try {
            // The value is trimmed first, so " 42 " gives 42; "4.2" or a value beyond long range
            // gives the default.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 为空时取默认值，否则 String.valueOf
     */
    public static String toString(Object value, String defaultValue) {
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static String toString(Object value) {
        // Null gives null here, not the text "null" that String.valueOf(Object) returns.
        return toString(value, null);
    }
}
