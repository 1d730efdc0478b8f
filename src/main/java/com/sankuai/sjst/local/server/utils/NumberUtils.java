/*
 * Null-safe unboxing with a caller default, lenient parsing and tolerant double comparison; the
 * parse helpers trim their input and turn both blank text and NumberFormatException into the
 * fallback.
 */
package com.sankuai.sjst.local.server.utils;

/**
 * 本地服务数字工具：包装类型取值（为空取默认值）与字符串转数字
 */
public class NumberUtils {

    /**
     * Absolute tolerance: equals(0.1 + 0.2, 0.3) is true, while differences of 1e-6 or more
     * compare unequal.
     */
    private static final double EPSILON = 1e-6;

    private NumberUtils() {
    }

    public static int getIntegerValue(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static long getLongValue(Long value, long defaultValue) {
        return value == null ? defaultValue : value;
    }

    /**
     * 字符串转 int，为空或非数字时取默认值
     */
    public static int getIntValueFromString(String value, int defaultValue) {
        if (StringUtils.isBlank(value)) {
            return defaultValue;
        }
        try {
            // Text beyond the int range, such as "3000000000", also throws and so yields the
            // default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 字符串转 long，为空或非数字时为 0
     */
    public static long toLong(String value) {
        if (StringUtils.isBlank(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * 是否为数字串（可带负号和小数点）
     */
    public static boolean isNumber(String value) {
        if (StringUtils.isBlank(value)) {
            return false;
        }
        try {
            // parseDouble also accepts "1e3", "NaN", "Infinity" and a trailing d or f, so these
            // count as numbers too.
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean equals(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }
}
